/*
 * One ordered item: oid, count, addition strings and ModificationBody list.
 */
package kz.ixtario.chocofoodapp.domain.models.createorder

data class FoodBody(
    val additions: List<String>,
    val count: Int,
    val modifications: List<ModificationBody>,
    val oid: String
)
