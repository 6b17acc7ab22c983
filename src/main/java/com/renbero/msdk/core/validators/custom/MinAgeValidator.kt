/*
 * Uses DateValidator for the format, then compares the birth date plus MIN_AGE years with the
 * current time.
 */
package com.renbero.msdk.core.validators.custom

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.renbero.msdk.core.validators.Validator

/**
 * Birth date written as dd-MM-yyyy of someone at least 18 years old.
 */
class MinAgeValidator : Validator {
    override fun isValid(value: String): Boolean {
        // The !! below is only reached after this check has parsed the same text.
        if (!DateValidator().isValid(value)) return false
        val birth = Calendar.getInstance().apply {
            time = SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(value)!!
            // Adding 18 years gives the 18th birthday at midnight. Since that moment is not after
            // now, someone on their 18th birthday passes.
            add(Calendar.YEAR, MIN_AGE)
        }
        return !birth.after(Calendar.getInstance())
    }

    private companion object {
        const val MIN_AGE = 18
    }
}
