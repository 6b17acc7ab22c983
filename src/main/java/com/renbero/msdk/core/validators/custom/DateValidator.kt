/*
 * Checks the shape with a regex first, then lets a strict date parser reject days that do not
 * exist.
 */
package com.renbero.msdk.core.validators.custom

import java.text.SimpleDateFormat
import java.util.Locale
import com.renbero.msdk.core.validators.Validator

/**
 * Date written as dd-MM-yyyy that exists in the calendar.
 */
class DateValidator : Validator {
    override fun isValid(value: String): Boolean {
        // The regex rejects single-digit days or months, which the parser alone would accept.
        if (!Regex("\\d{2}-\\d{2}-\\d{4}").matches(value)) return false
        // Non-lenient parsing makes a 31st of February throw instead of rolling over into March.
        // runCatching turns that throw into false.
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { isLenient = false }
        return runCatching { format.parse(value) }.isSuccess
    }
}
