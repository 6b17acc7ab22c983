/*
 * Gson-mapped cart payload pairing a restaurant id with its foods and cart events; events default
 * to empty when constructed in code.
 */
package kz.ixtario.chocofoodapp.domain.models.remote_cart

import com.google.gson.annotations.SerializedName

data class RemoteCart(
        @SerializedName("restaurant_id")
        val restaurantId: String,

        @SerializedName("foods")
        val foods: List<RemoteCartFood>,

        @SerializedName("cart_events")
        val cartEvents: List<RemoteCartEvent> = emptyList()
)
