/*
 * Describes one dish in a collection as parsed from JSON, with its restaurant's title, logo and
 * delivery flag. It also carries the CollectionContent listing fields, where typeListing defaults
 * to "food", and the CollectionCartItems cart list, which starts as null.
 */
package kz.ixtario.chocofoodapp.domain.models.collections

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.CollectionCartItems

data class CollectionFood(

    @SerializedName("food_id") val id: Int,
    @SerializedName("restaurant_id") val restaurantID: Int,
    @SerializedName("state") val state: String,
    @SerializedName("image") val image: String?,
    @SerializedName("price") val price: Int,
    @SerializedName("price_with_promotion") val priceWithPromotion: Int? = 0,
    @SerializedName("title") val title: String,
    @SerializedName("is_delivery_available") val isDeliveryAvailable: Boolean,
    @SerializedName("restaurant_title") val restaurantTitle: String?,
    @SerializedName("restaurant_logo") val restaurantLogo: String?,
    @SerializedName("description") val description: String?,

    override var collectionTitle:String? = "",
    override var megaCollection: String = "",
    override var typeListing: String = "food",

    override var cartItems: List<CartItem>? =  null

) : CollectionContent, CollectionCartItems
