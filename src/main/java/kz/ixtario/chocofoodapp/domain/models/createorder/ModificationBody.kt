/*
 * Modification oid plus chosen options under modification_choices; that var defaults to empty.
 */
package kz.ixtario.chocofoodapp.domain.models.createorder

import com.google.gson.annotations.SerializedName

data class ModificationBody(
    @SerializedName("modification_choices")
    var modificationChoices: List<ModificationChoice> = emptyList(),
    val oid: String
)
