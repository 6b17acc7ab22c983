/*
 * Copies a CharSequence into a SpannableString and, when a span is given, applies it over start to
 * end, which by default covers the whole text; the second overload also lets the caller choose the
 * span flags.
 */
package kz.ixtario.chocofoodapp.presentation.utils.extensions

import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned

fun CharSequence.applySpannableString(
    span: ParcelableSpan? = null,
    start: Int = 0,
    end: Int = length
): SpannableString {
    val spannable = SpannableString(this)
    span?.let {
        // EXCLUSIVE_INCLUSIVE makes text inserted at the end join the span, but text inserted at
        // the start does not.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    return spannable
}

fun CharSequence.applySpannableString(
    span: ParcelableSpan? = null,
    start: Int = 0,
    end: Int = length,
    flags: Int = Spanned.SPAN_EXCLUSIVE_INCLUSIVE
): SpannableString {
    val spannable = SpannableString(this)
    span?.let {
        spannable.setSpan(span, start, end, flags)
    }
    return spannable
}
