/*
 * Groups a count, nullable next and previous strings, and active orders.
 */
package kz.ixtario.chocofoodapp.domain.models.historyitem

data class ActiveOrders(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<ActiveOrder>
)
