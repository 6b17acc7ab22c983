/*
 * Gson-mapped cart event holding an item oid and its count under the JSON keys oid and count.
 */
package kz.ixtario.chocofoodapp.domain.models.remote_cart

import com.google.gson.annotations.SerializedName

data class RemoteCartEvent(
    @SerializedName("oid")
    val oid: String,

    @SerializedName("count")
    val count: Int
)
