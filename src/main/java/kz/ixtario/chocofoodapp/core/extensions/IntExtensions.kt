/*
 * Converts between pixel, dp and sp sizes using the system display metrics, and formats numbers
 * with locale-based digit grouping.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Divides by density and truncates toward zero; with density 2.0, 101 px gives 50 dp.
 */
val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates the product; with density 2.75, 10 dp gives 27.5 and so 27 px.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.spToPx: Int
    get() =(this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

fun Number?.formatAmount(separator: String = " "): String? {
    return try {
        // The default locale decides the grouping character that is replaced below, so the input
        // text differs by locale while the output uses the separator.
        val formatter: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

        val format: DecimalFormat = formatter as DecimalFormat

        val symbols: DecimalFormatSymbols = format.decimalFormatSymbols

        symbols.groupingSeparator = ' '

        // Null formats as 0; grouping separators become the separator, e.g. 1,234,567 becomes "1 234 567".
        // Non-decimal formats end up as null.
        formatter.format(this ?: 0.0)?.replace(format.decimalFormatSymbols.groupingSeparator.toString(), separator)
    } catch (e: Exception) {
        null
    }
}
