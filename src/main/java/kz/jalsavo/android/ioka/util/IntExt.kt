/*
 * Converts numbers for display: dp values to pixels using the system display metrics, amounts to
 * grouped text with the tenge sign, and integer minor units to Amount.
 */
package kz.jalsavo.android.ioka.util

import android.content.res.Resources
import android.util.TypedValue
import kz.jalsavo.android.ioka.domain.common.Amount
import kz.jalsavo.android.ioka.domain.common.Currency
import java.math.BigDecimal
import java.text.DecimalFormat

val Number.toPx get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

fun BigDecimal.toAmountFormat(): String {
    val decimalFormat = DecimalFormat("#,###.##")

    return decimalFormat.format(this) + " ₸"
}

fun Int.toAmount(currency: Currency = Currency.KZT): Amount {
    // Treats the Int as hundredths, so 1550 becomes 15.5.
    return Amount(BigDecimal(this).divide(BigDecimal(100)), currency)
}
