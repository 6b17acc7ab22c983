/*
 * Number formatting helpers that round a Float through string formatting and print Doubles with
 * space-separated thousands.
 */
package kz.ixtario.chocofoodapp.core.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Float.roundTo(n: Int): Float {
    return "%.${n}f".format(this).replace(",", ".").toFloatOrNull() ?: this
}

fun Double.formatWithSpaces(): String {
    // For example, 1234567.891 becomes "1 234 567.89".
    return DecimalFormat("#,###.##", DecimalFormatSymbols(Locale.US)).run {
        groupingSize = 3
        isGroupingUsed = true
        format(this@formatWithSpaces).replace(',', ' ')
    }
}
