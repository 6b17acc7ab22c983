/*
 * One page of ReviewForOrder results with a total count and nullable next and previous page
 * values.
 */
package kz.ixtario.chocofoodapp.domain.models

data class ReviewForOrders(
    val count: Int,
    val next: String? = null,
    val previous: String? = null,
    val results: List<ReviewForOrder>? = null
)
