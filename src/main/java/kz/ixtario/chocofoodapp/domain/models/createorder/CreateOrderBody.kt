/*
 * Gson order request nesting FoodBody items, Orderinfo and optional CardInfoBody; default Gson
 * output omits null fcmToken, restaurantPk and card.
 */
package kz.ixtario.chocofoodapp.domain.models.createorder

import com.google.gson.annotations.SerializedName

data class CreateOrderBody(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("fcm_token")
    val fcmToken: String?,
    val foods: List<FoodBody>,
    val orderinfo: Orderinfo,
    @SerializedName("restaurant_pk")
    val restaurantPk: String?,
    val card: CardInfoBody?
)
