/*
 * Gson-mapped cart modification with the same oid and count JSON shape as a cart event.
 */
package kz.ixtario.chocofoodapp.domain.models.remote_cart

import com.google.gson.annotations.SerializedName

data class RemoteCartModification(
    @SerializedName("oid")
    val oid: String,

    @SerializedName("count")
    val count: Int
)
