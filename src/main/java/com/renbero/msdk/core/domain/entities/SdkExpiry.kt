/*
 * Parses month/year expiry text into nullable parts, formats them back with a slash and checks
 * their ranges.
 */
package com.renbero.msdk.core.domain.entities

class SdkExpiry(text: String) {
    internal var _month: Int? = null
    internal var _year: Int? = null

    val month: Int?
        get() { return _month }
    val year: Int?
        get() { return _year }

    val stringValue: String
        get() {
            val monthString = if (_month == null) ""
                              else if (_month!! < 10) "0"+_month
                              else _month.toString()
            // The year is left unpadded, so a year of 5 prints as "5".
            val yearString = if (_year == null) "" else _year.toString()
            return "$monthString/$yearString"
        }

    init {
        // Without the slash, positions fix the split: "7/25" becomes "725", read as month 72 and
        // year 5, which fails isValid.
        val expiry = text.replace("/", "")
        try { _month = expiry.substring(0..minOf(expiry.length - 1, 1)).toInt() }               catch (e: Exception) {}
        try { _year = (if (expiry.length > 2) expiry.substring(2..minOf(expiry.length - 1, 3)) else "").toInt() }   catch (e: Exception) {}
    }

    val isValid: Boolean
        get() {
            return   (1..12).contains(_month) &&
                      _year != null      &&
                      _year!! > 0
        }
}
