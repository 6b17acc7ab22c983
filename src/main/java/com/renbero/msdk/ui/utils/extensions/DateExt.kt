/*
 * Reformats gateway date strings for display by trying a few fixed input patterns in order.
 */
package com.renbero.msdk.ui.utils.extensions

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * XXX accepts an ISO offset such as "+05:00" or "Z".
 */
private val paymentDateFormats = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")

/**
 * A payment date as the gateway writes it, in [pattern]; the text as it is when it does not parse.
 */
fun String.paymentDateToPatternDate(pattern: String): String {
    // A failed parse throws, and runCatching turns that into null so the next pattern is tried.
    // Input is parsed in Locale.US, output is written in the device locale.
    val date = paymentDateFormats.firstNotNullOfOrNull { format ->
        runCatching { SimpleDateFormat(format, Locale.US).parse(this) }.getOrNull()
    } ?: return this
    return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
