/*
 * Gson-mapped response carrying the cart under the key cart as a nullable string.
 */
package kz.ixtario.chocofoodapp.domain.models.remote_cart

import com.google.gson.annotations.SerializedName

data class RemoteCartResponse(
        @SerializedName("cart")
        val cart: String?
)
