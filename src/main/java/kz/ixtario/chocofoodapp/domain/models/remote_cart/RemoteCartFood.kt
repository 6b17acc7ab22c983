/*
 * Gson-mapped cart food entry with an item oid, its count, and additions read from the JSON key
 * additions, defaulting to empty when constructed in code.
 */
package kz.ixtario.chocofoodapp.domain.models.remote_cart

import com.google.gson.annotations.SerializedName
import kz.ixtario.chocofoodapp.domain.models.Additionals

data class RemoteCartFood(
    @SerializedName("oid")
    val oid: String,

    @SerializedName("count")
    val count: Int,

    @SerializedName("additions")
    val additionals: List<Additionals> = emptyList()
)
