/*
 * Carries a nullable list of PromocodeV2 results and a nullable total count.
 */
package kz.ixtario.chocofoodapp.domain.models.promocodes

data class PromocodeResponse(
    val results: List<PromocodeV2>?,
    val total: Int?,
)
