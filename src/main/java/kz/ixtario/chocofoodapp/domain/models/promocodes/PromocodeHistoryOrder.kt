/*
 * Holds a promocode's code, discount type, amount and expiry date, all nullable and read by Gson
 * from snake_case keys, and formats them for display. The expiry is parsed as yyyy-MM-dd,
 * rewritten as dd.MM.yyyy and placed in a localized string. The discount type chooses both the
 * symbol shown and how a discount is taken from a price.
 */
package kz.ixtario.chocofoodapp.domain.models.promocodes

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.ceil
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@Parcelize
data class PromocodeHistoryOrder(
    @SerializedName("code") val code: String?,
    @SerializedName("discount_type") val discountType: DiscountType?,
    @SerializedName("discount_amount") val discountAmount: Int?,
    @SerializedName("expiration_date") val expirationDate: String?,
) : Parcelable {

    companion object {
        /**
         * These formatters are shared by every instance: format parses the stored date and
         * endFormat renders it for the user.
         */
        private val format =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        private val endFormat = SimpleDateFormat(
            "dd.MM.yyyy",
            Locale.getDefault()
        )
    }

    fun getPromocodeEndDate(context: Context): String {
        // A null or empty expiry yields an empty string, while a non-empty string that fails to
        // parse yields the infinity message.
        expirationDate?.let { it ->
            if (it.isNotEmpty()) {
                return try {
                    val date = format.parse(expirationDate) ?: return String.empty()
                    context.getString(R.string.end_date_until, endFormat.format(date).toString())
                } catch (e: ParseException) {
                    context.getString(R.string.promocode_exp_date_infinity)
                }
            }
        }
        return String.empty()
    }

    fun getDiscountValueWithSymbol(): String {
        return "-${discountAmount} ${getDiscountSymbol()}"
    }

    /**
     * Fixed kinds show the tenge sign and percent kinds show a percent sign; DEFAULT and a null
     * type show nothing.
     */
    fun getDiscountSymbol(): String = when (discountType) {
        DiscountType.FIXED, DiscountType.DELIVERY_FIXED -> "₸"
        DiscountType.PERCENT, DiscountType.DELIVERY_PERCENT -> "%"
        else -> String.empty()
    }

    // Discount for the given price: fixed amounts are capped at the price, percentages are rounded up.
    fun getDiscountedPrice(price: Int): Int {
        val discountedPrice = when (discountType) {
            DiscountType.FIXED, DiscountType.DELIVERY_FIXED -> {
                // An amount of 500 on a price of 300 gives 300, and a null amount counts as 0.
                if ((discountAmount ?: 0) >= price) price else discountAmount ?: 0
            }
            DiscountType.PERCENT, DiscountType.DELIVERY_PERCENT -> {
                val amount = discountAmount ?: 0
                val percent = amount.toDouble() / 100
                // This branch returns at once; 15 percent of 999 is 149.85, which rounds up to
                // 150.
                return ceil(price * percent).toInt()
            }
            else -> {
                // DEFAULT and a null type return the raw amount with no cap, or 0 when the amount
                // is null.
                discountAmount ?: 0
            }
        }
        return discountedPrice
    }
}
