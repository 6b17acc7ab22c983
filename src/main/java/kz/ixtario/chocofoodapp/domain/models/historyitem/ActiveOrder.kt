/*
 * Describes one active order as received in JSON, where Gson's SerializedName maps the snake_case
 * keys onto these camelCase properties.
 */
package kz.ixtario.chocofoodapp.domain.models.historyitem

import com.google.gson.annotations.SerializedName

/**
 * The total price arrives as an Int and is widened to Double by toHistoryItem.
 */
data class ActiveOrder(
    val code: Int,
    @SerializedName("datetime_created")
    val datetimeCreated: String,
    @SerializedName("display_status")
    val displayStatus: String,
    val id: Int,
    @SerializedName("restaurant_image")
    val restaurantImage: String,
    @SerializedName("restaurant_pk")
    val restaurantPk: String,
    @SerializedName("restaurant_title")
    val restaurantTitle: String,
    val status: StatusOfOrder,
    @SerializedName("total_price")
    val totalPrice: Int,
)
