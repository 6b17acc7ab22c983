package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * One order in the user's order history.
 */
data class HistoryItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("datetime_created")
    val datetimeCreated: String? = null,
    @SerializedName("total_price")
    val totalPrice: Double? = null,
    @SerializedName("restaurant_pk")
    val restaurantPk: String? = null,
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("restaurant_title")
    val restaurantName: String? = null
)
