/*
 * Models a promocode and its campaign as read from snake_case JSON keys and passed between Android
 * components as Parcelable objects. The promocode reads its campaign's discount type and amount to
 * build display text with a tenge or percent symbol, and to work out how much a given price is
 * reduced.
 */
package kz.ixtario.chocofoodapp.domain.models.promocodes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import kotlin.math.ceil

@Parcelize
data class PromocodeV2(
    val campaign: Campaign? = null,
    val id: Int? = 0,
    val status: PromocodeStatus? = PromocodeStatus.CANCELLED,
    val code: String? = String.empty(),
    @SerializedName("promocode_id")
    val promocodeId: Int? = 0,
    val username: String? = String.empty(),
) : Parcelable {
    override fun toString(): String {
        // Same text as getDiscountValueWithSymbol followed by the code, e.g. a 10 PERCENT campaign
        // with code ABC gives "-10 %, ABC".
        val discountValueWithSymbol = "-${campaign?.discountAmount} ${getDiscountSymbol()}"
        return "$discountValueWithSymbol, $code"
    }

    fun getDiscountValueWithSymbol() = "-${campaign?.discountAmount} ${getDiscountSymbol()}"

    /**
     * Delivery variants share the symbol of their plain counterpart, and a missing campaign or
     * type gives an empty symbol.
     */
    fun getDiscountSymbol(): String {
        return when (campaign?.discountType) {
            DiscountType.FIXED, DiscountType.DELIVERY_FIXED -> "₸"
            DiscountType.PERCENT, DiscountType.DELIVERY_PERCENT -> "%"
            else -> String.empty()
        }
    }

    /**
     * Returns the amount taken off the price, not the price left after the discount.
     */
    fun getDiscountedPrice(price: Int): Int {
        val campaignDiscountAmount = campaign?.discountAmount ?: 0
        // With no campaign the type is null, so the fallback branch returns 0; a non-null type
        // outside these four returns the raw amount.
        return when (campaign?.discountType) {
            DiscountType.FIXED, DiscountType.DELIVERY_FIXED -> {
                // Caps a fixed discount at the price, so amount 500 on price 300 yields 300.
                if (campaignDiscountAmount < price) {
                    campaignDiscountAmount
                } else {
                    price
                }
            }
            DiscountType.PERCENT, DiscountType.DELIVERY_PERCENT -> {
                // Rounds up, so price 1999 at 10 percent yields ceil(199.9) = 200.
                ceil(price * ((campaign?.discountAmount ?: 0) / 100.0)).toInt()
            }
            else -> campaign?.discountAmount ?: 0
        }
    }

    /**
     * Supplies the discount amount and type that the methods above read; only expirationDate and
     * id are non-nullable.
     */
    @Parcelize
    data class Campaign(
        @SerializedName("expiration_date")
        val expirationDate: String,
        val id: Int,
        @SerializedName("campaign_id")
        val campaignId: Int? = null,
        val cities: List<City>? = null,
        @SerializedName("discount_amount")
        val discountAmount: Int? = null,
        @SerializedName("discount_type")
        val discountType: DiscountType? = null,
        val restaurants: List<Restaurant>? = null,
        @SerializedName("starting_date")
        val startingDate: String? = String.empty(),
        val status: String? = String.empty(),
        val title: String? = String.empty(),
        @SerializedName("total_promocodes_count")
        val totalPromocodesCount: Int? = null,
        @SerializedName("min_order_amount")
        val minOrderAmount: Int? = null,
    ) : Parcelable {
        /**
         * Each entry carries its own id plus a separate city_id key.
         */
        @Parcelize
        data class City(
            @SerializedName("city_id")
            val cityId: Int?,
            @SerializedName("city_title")
            val cityTitle: String?,
            val id: Int?,
        ) : Parcelable

        @Parcelize
        data class Restaurant(
            @SerializedName("restaurant_id")
            val restaurantId: Int?,
            @SerializedName("restaurant_title")
            val restaurantTitle: String?,
            val id: Int?,
        ) : Parcelable
    }
}
