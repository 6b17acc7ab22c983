/*
 * String helpers for display: phone formatting and a phone mask check, case-insensitive
 * highlighting of a query inside a Spannable, date reformatting, cutting the head or tail of a
 * string, and breaking a text at the space nearest its middle. The functions are independent and
 * share no state. formatDateTime reads the locale from AppController on every call.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.absoluteValue
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Only an 11-character string is grouped, without checking for digits: 77011234567 becomes +7 701
 * 123 45 67. Null or empty input gives null, and any other length is returned unchanged.
 */
fun String?.formatPhone(): String? {
    if (isNullOrEmpty())
        return null

    if (this.length != 11)
        return this

    return buildString {
        append("+")
        append(substring(0, 1))
        append(" ")
        append(substring(1, 4))
        append(" ")
        append(substring(4, 7))
        append(" ")
        append(substring(7, 9))
        append(" ")
        append(substring(9))
    }
}

fun String?.checkPhoneWithMaskValidation(): Boolean = when {
    isNullOrEmpty() -> false
    else -> {
        // Accepts only the exact form +7 (XXX) XXX XX XX, for example +7 (701) 123 45 67.
        // matches() must cover the whole string, so any extra leading or trailing character fails.
        val regex = Regex("[+]{1}[7]{1}[ ]{1}[(]{1}[0-9]{3}[)]{1}[ ]{1}[0-9]{3}[ ]{1}[0-9]{2}[ ]{1}[0-9]{2}")
        regex.matches(this)
    }
}

fun String.highlightIfContains(query: String, context: Context): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)

    if (query.isEmpty())
        return spannableStringBuilder

    val lowerCaseSubString = query.lowercase()
    val lowerCaseString = this.lowercase()

    // Both strings are lowercased and the query is quoted, so regex characters in it match
    // literally. Offsets found in the lowercased copy are applied to the original text.
    val pattern = Pattern.compile(Pattern.quote(lowerCaseSubString))
    val matcher = pattern.matcher(lowerCaseString)

    // Each non-overlapping occurrence gets its own colour span. For example, query "ab" in "Abcab"
    // colours ranges 0..2 and 3..5.
    while (matcher.find()) {
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.choco_color3
                )
            ),
            matcher.start(),
            matcher.end(),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    return spannableStringBuilder
}

fun String?.formatDateTime(defaultPattern: String = "yyyy-MM-dd'T'HH:mm:ss", desiredPattern: String = "dd.MM.yyyy HH:mm"): String {
    if (this.isNullOrEmpty())
        return String.empty()
    // The app's chosen locale tag is used when it is set, and the device default otherwise; the
    // same locale applies to both parsing and formatting.
    val currentLocale = AppController.instance.currentLocale?.locale?.let { Locale(it) } ?: Locale.getDefault()
    val dateFormat = SimpleDateFormat(defaultPattern, currentLocale)
    val desiredFormat = SimpleDateFormat(desiredPattern, currentLocale)
    var date:String = this
    try {
        // A null parse result returns an empty string. A ParseException leaves date holding the
        // input, so unparsable text comes back unchanged.
        date = desiredFormat.format(dateFormat.parse(this) ?: return String.empty()).toString()
        return date
    } catch (_: ParseException) {
    }
    return date
}

/**
 * Returns the last num characters, or empty if the receiver is null, empty or shorter than num.
 * For example, "12345" with 2 gives "45".
 */
fun String?.lastNChars(num: Int): String = when {
    isNullOrEmpty() -> String.empty()
    num > this.length -> String.empty()

    else -> substring(this.length - num)
}

/**
 * Returns the first num characters under the same empty rules as lastNChars.
 */
fun String?.firstNChars(num: Int): String = when {
    isNullOrEmpty() -> String.empty()
    num > this.length -> String.empty()

    else -> substring(0, num)
}

/**
 * Replaces the space nearest the middle with a newline. It searches right from (length-1)/2 for a
 * space, then left, and keeps the left space only if it is strictly closer, so ties go right. For
 * example, "ab cd ef" has index 3; spaces are found at 5 and 2, and 2 is closer, so the result is
 * "ab\ncd ef".
 */
fun String.splitTextIntoTwo(): String {
    var cutTxt = this
    val index = (cutTxt.length - 1) / 2
    var cutIndex: Int? = null
    for (i in index until cutTxt.length) {
        if (cutTxt[i].toString() == " ") {
            cutIndex = i
            break
        }
    }
    for (i in index - 1 downTo 0) {
        if (cutTxt[i].toString() == " ") {
            if (cutIndex == null) {
                cutIndex = i
            } else {
                if ((index - i).absoluteValue < (index - cutIndex).absoluteValue) {
                    cutIndex = i
                }
            }
            break
        }
    }
    // If there is no space, or the chosen space is first or last, the text is returned as is, so
    // neither line would be empty.
    if (cutIndex == null || cutIndex == 0 || cutIndex == cutTxt.length - 1) {
        return cutTxt
    }
    cutTxt = cutTxt.replaceRange(cutIndex, cutIndex + 1, "\n")
    return cutTxt
}
