/*
 * Holds a millisecond timestamp and reads calendar fields from it in the default time zone.
 */
package com.yandex.xplat.common

import java.util.Calendar
import java.util.Date

class YSDate(private val value: Long) {
    constructor() : this(now())

    val month: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = Date(value)
            // Calendar.MONTH is zero-based, so January gives 0. A value of 0 gives month 0 and
            // year 1970 in UTC, but month 11 and year 1969 west of UTC.
            return calendar.get(Calendar.MONTH)
        }

    val fullYear: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = Date(value)
            return calendar.get(Calendar.YEAR)
        }

    companion object {
        fun now(): Long = System.currentTimeMillis()
    }
}
