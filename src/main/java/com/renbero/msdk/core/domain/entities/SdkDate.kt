/*
 * Parses day-month-year text into nullable integer parts, then rebuilds a padded string and checks
 * each part's range.
 */
package com.renbero.msdk.core.domain.entities

class SdkDate(text: String) {
    internal var _date: Int? = null
    internal var _month: Int? = null
    internal var _year: Int? = null

    val date: Int?
        get() { return _date }
    val month: Int?
        get() { return _month }
    val year: Int?
        get() { return _year }

    val stringValue: String
        get() {
            // Pads day and month to two digits and leaves the year unpadded; a missing part
            // becomes empty, so all-null parts give "--".
            val dateString = if (_date == null) ""
                             else if (_date!! < 10) "0"+_date
                             else _date.toString()
            val monthString = if (_month == null) ""
                              else if (_month!! < 10) "0"+_month
                              else _month.toString()
            val yearString = if (_year == null) "" else _year.toString()

            return "$dateString-$monthString-$yearString"
        }

    init {
        // Hyphens are dropped so parts are read by position: "05-03-2024" becomes "05032024",
        // giving day 5, month 3 and year 2024.
        val expiry = text.replace("-", "")
        // Any part that is too short or not numeric throws, is caught, and stays null.
        try { _date = expiry.substring(0..minOf(expiry.length - 1, 1)).toInt() }            catch (e: Exception) {}
        try { _month = expiry.substring(2..minOf(expiry.length - 1, 3)).toInt() }           catch (e: Exception) {}
        try { _year = (if (expiry.length > 4) expiry.substring(4..minOf(expiry.length - 1, 7)) else "").toInt() }  catch (e: Exception) {}
    }

    val isValid: Boolean
        get() {
            return   (1..31).contains(_date)     &&
                     (1..12).contains(_month)    &&
                      _year != null         &&
                      _year!! > 0
        }
}
