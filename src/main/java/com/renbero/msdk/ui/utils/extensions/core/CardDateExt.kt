package com.renbero.msdk.ui.utils.extensions.core

/**
 * 5 gives "05"; null or a month outside 1..12 gives null.
 */
fun Int?.oneDigitMonthToTwoDigitMonth(): String? =
    this?.takeIf { it in 1..12 }?.toString()?.padStart(2, '0')

/**
 * 2027 gives "27"; null or a year that is not four digits gives null.
 */
fun Int?.fourDigitYearToTwoDigitYear(): String? =
    this?.takeIf { it in 1000..9999 }?.let { (it % 100).toString().padStart(2, '0') }
