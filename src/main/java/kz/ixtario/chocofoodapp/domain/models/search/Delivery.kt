/*
 * Holds delivery cost and time bounds read by Gson. Every field defaults to 0, so a default-built
 * object has zero costs and limits.
 */
package kz.ixtario.chocofoodapp.domain.models.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Delivery(
    @SerializedName("delivery_min_cost")
    var deliveryMinCost: Int = 0,
    @SerializedName("delivery_max_cost")
    var deliveryMaxCost: Int = 0,
    @SerializedName("low_limit_minutes")
    var lowLimitMinutes: Int = 0,
    @SerializedName("upper_limit_minutes")
    var upperLimitMinutes: Int = 0
) : Parcelable {
    /**
     * Builds a range label, so lowLimitMinutes 20 and upperLimitMinutes 40 give "20 - 40 м.". The
     * order of the two values is not checked.
     */
    fun getDeliveryLimit() = "$lowLimitMinutes - $upperLimitMinutes м."
}
