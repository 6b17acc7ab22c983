/*
 * Turns server timestamp strings into display text and numbers for the UI. Many methods parse
 * yyyy-MM-dd'T'HH:mm:ss with a SimpleDateFormat built on each call in the default locale and time
 * zone, and several go through formatDateToLong, which yields 0 on text it cannot parse. Relative
 * phrases come from two groups: the SimpleDateFormat day and hour counters used by the TextView
 * overload of formatDate, and the Joda-Time methods, which pick plural or string resources by
 * elapsed time. Month names in the Joda output follow AppController's current locale where one is
 * set.
 */
package kz.ixtario.chocofoodapp.presentation.helpers.date

import android.content.Context
import android.widget.TextView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat

object DateFormatterHelper: Tagger() {

    /**
     * Reformats the timestamp as dd.MM.yyyy by way of epoch milliseconds. Because formatDateToLong
     * returns 0 for text it cannot parse, such input prints the epoch day as seen in the device
     * time zone.
     */
    fun formatDateToShort(timeString: String): String {
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return try {
            format.format(formatDateToLong(timeString))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns epoch milliseconds for the timestamp, read in the default time zone, or 0 when
     * parsing fails. SimpleDateFormat.parse ignores text after the seconds, so a value ending in
     * T10:15:30.123Z still reads as 10:15:30.
     */
    fun formatDateToLong(timeString: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        var time: Long = 0
        try {
            val date = format.parse(timeString)
            time = date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return time
    }


    /**
     * Takes the same path as formatDateToShort but prints dd-MM-yyyy HH:mm:ss, so T08:05:09 keeps
     * its seconds as 08:05:09.
     */
    fun initiateFormatDateFull(timeString: String): String {
        val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        return try {
            format.format(formatDateToLong(timeString))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Keeps only the clock part, HH:mm. It parses directly, so text it cannot parse returns an
     * empty string rather than an epoch value.
     */
    fun formatDateTime(timeString: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val formatToTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        return try {
            formatToTime.format(format.parse(timeString))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Builds "day month year", taking the month name from string resources by the Calendar.MONTH
     * index, which runs from 0 to 11. The day is not zero-padded, so the fifth prints as 5, and
     * input that cannot be parsed falls back to the epoch through formatDateToLong.
     */
    fun formatDateMonth(timeString: String, context: Context): String {
        val timeMilliseconds = formatDateToLong(timeString)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMilliseconds

        val day = calendar[Calendar.DAY_OF_MONTH]
        var month = ""
        when (calendar[Calendar.MONTH]) {
            Calendar.JANUARY -> month = context.getResources().getString(R.string.order_details_months_jan)
            Calendar.FEBRUARY -> month = context.getResources().getString(R.string.order_details_months_feb)
            Calendar.MARCH -> month = context.getResources().getString(R.string.order_details_months_mar)
            Calendar.APRIL -> month = context.getResources().getString(R.string.order_details_months_apr)
            Calendar.MAY -> month = context.getResources().getString(R.string.order_details_months_may)
            Calendar.JUNE -> month = context.getResources().getString(R.string.order_details_months_jun)
            Calendar.JULY -> month = context.getResources().getString(R.string.order_details_months_jul)
            Calendar.AUGUST -> month = context.getResources().getString(R.string.order_details_months_aug)
            Calendar.SEPTEMBER -> month = context.getResources().getString(R.string.order_details_months_sep)
            Calendar.OCTOBER -> month = context.getResources().getString(R.string.order_details_months_oct)
            Calendar.NOVEMBER -> month = context.getResources().getString(R.string.order_details_months_nov)
            Calendar.DECEMBER -> month = context.getResources().getString(R.string.order_details_months_dec)
        }
        val year = calendar[Calendar.YEAR]

        return "$day $month $year"
    }

    /**
     * Writes an "ago" phrase into textView: whole days since date when there is at least one,
     * otherwise whole hours, each paired with a word chosen by the count.
     */
    fun formatDate(context: Context, date: String, textView: TextView) {
        var day = formatToDays(date)
        var hours = 0
        var dayVar: String? = ""
        if (day == 0) {
            hours = formatToHours(date)
            dayVar = context.resources.getString(R.string.text_hours)
        } else {
            // Counts are split into 1, then 2 to 4, then every other value, each with its own
            // string; for example, 3 days uses text_day2 and 11 days uses text_days.
            when (day) {
                1 -> dayVar = context.resources.getString(R.string.text_day1)
                2, 3, 4 -> dayVar = context.resources.getString(R.string.text_day2)
                else -> dayVar = context.resources.getString(R.string.text_days)
            }
        }
        // text_ago is a format string that takes the number first and then the word.
        textView.text = String.format(
            context.resources.getString(R.string.text_ago),
            if (day == 0) hours else day,
            dayVar
        )
    }

    /**
     * Builds a relative phrase for an ISO-8601 timestamp parsed by Joda-Time, measured from date
     * to now. Null input, and any exception such as a parse failure, give an empty string.
     */
    fun formatDate(context: Context, dateString: String?): String {
        if (dateString == null) return String.empty()
        return try {

            val date = DateTime.parse(dateString)
            val now = DateTime.now()
            val duration = Duration(date, now)

            // Branches are tested in order on truncated units. standardHours <= 1 covers up to 1 h
            // 59 min, so 90 minutes prints as 90 minutes. After that come hours up to 47,
            // yesterday from 48 to 71 hours, days up to 7, then a full date.
            when {
                duration.standardHours <= 1L -> context.resources.getQuantityString(
                    R.plurals.mins_quantity, duration.standardMinutes.toInt(), duration.standardMinutes
                )
                duration.standardDays <= 1L -> context.resources.getQuantityString(
                    R.plurals.hours_quantity, duration.standardHours.toInt(), duration.standardHours
                )
                duration.standardDays <= 2L -> context.getString(R.string.yesterday)
                duration.standardDays <= 7L -> context.resources.getQuantityString(
                    R.plurals.days_quantity, duration.standardDays.toInt(), duration.standardDays
                )
                else -> {
                    // The app's current locale string is preferred; when it is absent, the device
                    // language code is used.
                    val locale = AppController.instance.currentLocale?.locale ?: Locale.getDefault().language
                    date.toString("dd MMMM yyyy", Locale(locale))
                }
            }
        } catch (e: Exception) {
            String.empty()
        }
    }

    /**
     * Returns whole days between date and now, both read in the default time zone.
     * TimeUnit.convert truncates, so 47 hours gives 1. Callers must pass text that parses, since a
     * failed parse leaves cmpDate null and the !! below throws.
     */
    fun formatToDays(date: String): Int {
        val timevalue = Calendar.getInstance()
        var cmpDate: Date? = null
        var curDate: Date? = null
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        try {
            cmpDate = format.parse(date)
            // Formatting now and parsing it back drops the milliseconds, so both sides are
            // compared at whole-second precision.
            val currentDate = format.format(timevalue.time)
            curDate = format.parse(currentDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val diff = curDate!!.time - cmpDate!!.time
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Works the same way as formatToDays but truncates to whole hours, so 2 h 59 min gives 2.
     */
    fun formatToHours(date: String): Int {
        val timevalue = Calendar.getInstance()
        var cmpDate: Date? = null
        var curDate: Date? = null
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        try {
            cmpDate = format.parse(date)
            val currentDate = format.format(timevalue.time)
            curDate = format.parse(currentDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val diff = curDate!!.time - cmpDate!!.time
        return TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Input puts a space, not T, between date and time. The output is day.month.year without zero
     * padding, so the fifth of March prints as 5.3 followed by the year.
     */
    fun formatCouponsTime(date: String): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var parsedDate: Date? = null
        try {
            parsedDate = sdf.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        calendar.time = parsedDate
        val year = calendar[Calendar.YEAR]
        // Calendar months are zero-based
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        return "$day.$month.$year"
    }

    /**
     * Returns null, rather than a fallback value, when the text does not match pattern.
     */
    fun parseDateFromString(textDate: String, pattern: String = "yyyy-MM-dd'T'HH:mm:ss"): Date? {
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        var date: Date? = null
        try {
            date = dateFormat.parse(textDate)
        } catch (ignored: ParseException) {}
        return date
    }

    /**
     * Uses java.time, so the whole text must match pattern; a mismatch throws
     * DateTimeParseException to the caller. The result carries no zone.
     */
    fun parseLocalDateFromString(
        textDate: String,
        pattern: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): LocalDateTime {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return LocalDateTime.parse(textDate, formatter)
    }

    /**
     * Shows an order timestamp as "today at", "yesterday at", or a full date with time. Null or
     * empty input gives an empty string, while text that Joda-Time cannot parse throws.
     */
    fun formatOrderDatetime(context: Context, dateTime: String?): String {
        if (dateTime.isNullOrEmpty()) {
            return String.empty()
        }

        val now = DateTime.now()
        val date = DateTime.parse(dateTime)
        // Days.daysBetween counts whole 24-hour periods, not calendar days. An order at 23:00 seen
        // at 08:00 the next morning is 0 days, which is why the 0 branch compares printed dates.
        val daysAgo = Days.daysBetween(date, now)
        val hoursMinutesFormatter = DateTimeFormat.forPattern("HH:mm")
        // Falls back to "ru" when no app locale is set. Only the full date-time formatter takes
        // this locale; dayMonthYearFormatter is used just to compare two days.
        val locale = AppController.instance.currentLocale?.locale ?: "ru"
        val dayMonthYearHoursMinutesFormatter = DateTimeFormat.forPattern("dd MMM yyyy HH:mm").withLocale(Locale(locale))
        val dayMonthYearFormatter = DateTimeFormat.forPattern("dd MMM yyyy")

        return when (daysAgo.days) {
            0 -> {
                // today case
                if (dayMonthYearFormatter.print(date) == dayMonthYearFormatter.print(now)) {
                    return context.getString(R.string.today_at, hoursMinutesFormatter.print(date))
                }
                // yesterday case
                context.getString(R.string.yesterday_at, hoursMinutesFormatter.print(date))
            }
            // Any gap from 24 to 47 hours is labelled yesterday_at, whatever calendar day the
            // order fell on.
            1 -> {
                // yesterday case
                context.getString(R.string.yesterday_at, hoursMinutesFormatter.print(date))
            }
            else -> {
                // all other days
                dayMonthYearHoursMinutesFormatter.print(date)
            }
        }
    }

    /**
     * Does the reverse of parseDateFromString, using the default locale and time zone.
     */
    fun formatDateToString(date: Date, datePattern: String = "yyyy-MM-dd'T'HH:mm:ss"): String {
        return SimpleDateFormat(datePattern, Locale.getDefault()).format(date)
    }

    /**
     * Milliseconds from now until the next hour:minute of the day (tomorrow's once today's has
     * passed): what the closed restaurant's countdown runs for.
     */
    fun formatClosedRestaurantTimeNew(hour: Int, minute: Int): Long {
        val now = Calendar.getInstance()
        // Cloning leaves now untouched for the subtraction below. Only the clock fields change, so
        // opens starts on today's date.
        val opens = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // An opening time equal to now counts as passed and gives a full day. For example, at
        // 22:30 with 9:00, opens moves to tomorrow and the result is 37,800,000 ms.
        if (!opens.after(now)) opens.add(Calendar.DAY_OF_MONTH, 1)
        return opens.timeInMillis - now.timeInMillis
    }
}
