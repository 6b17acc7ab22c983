/*
 * Wraps a list of the user's coupons read by Gson. The list is null when the reply has no data
 * key.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's coupons.
 */
data class Coupon(
    @SerializedName("data")
    val data: List<CouponData>? = null
) {
    @Parcelize
    data class CouponData(
        @SerializedName("value")
        val value: String = "",
        @SerializedName("subtitle")
        val subtitle: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("code")
        val code: String = "",
        @SerializedName("expired_at")
        val expiredAt: String = "",
        @SerializedName("color")
        val color: String? = null
    ) : Parcelable
}
