package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * The user's coupons.
 */
data class Coupon(
    @SerializedName("data")
    val data: List<CouponData>? = null
) {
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
    )
}
