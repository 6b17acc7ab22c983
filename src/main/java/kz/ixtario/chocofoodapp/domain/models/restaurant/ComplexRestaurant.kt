/*
 * A Parcelable restaurant listing that combines the tariff, the delivery window, the restaurant
 * details and a top-restaurant flag. Every field has a default, so a no-argument instance exists.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ComplexRestaurant(
        var id: Int = 1,
        @SerializedName("delivery_tariff")
        var deliveryTariff: DeliveryTariff = DeliveryTariff(),
        @SerializedName("delivery_time")
        var deliveryTime: DeliveryTime = DeliveryTime(),
        @SerializedName("restaurant")
        var restaurant: Restaurant = Restaurant(),
        @SerializedName("is_top_restaurant")
        var isTopRestaurant: Boolean = false
) : Parcelable {

    /**
     * The delivery window is in minutes, so low 30 and upper 45 means 30 to 45 minutes. Both
     * limits are zero when absent.
     */
    @Parcelize
    data class DeliveryTime(
            @SerializedName("pk")
            var pk: String = "",
            @SerializedName("low_limit_minutes")
            var lowLimitMinutes: Int = 0,
            @SerializedName("upper_limit_minutes")
            var upperLimitMinutes: Int = 0
    ) : Parcelable
}
