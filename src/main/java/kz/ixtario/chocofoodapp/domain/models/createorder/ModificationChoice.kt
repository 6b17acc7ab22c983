/*
 * One chosen option of a modification: its oid and count.
 */
package kz.ixtario.chocofoodapp.domain.models.createorder

data class ModificationChoice(
    val count: Int,
    val oid: String
)
