/*
 * All three checks must pass: not blank, at most 50 characters, and only Unicode letters, digits,
 * spaces and , . / # -. So "12 Main St." passes.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Street address for AVS: 1 to 50 characters, letters, digits, spaces and , . / # -
 */
class AvsStreetAddressValidator : Validator {
    override fun isValid(value: String): Boolean =
        value.isNotBlank() && value.length <= 50 && Regex("[\\p{L}\\d ,./#-]+").matches(value)
}
