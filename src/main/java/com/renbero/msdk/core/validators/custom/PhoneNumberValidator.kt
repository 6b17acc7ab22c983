/*
 * Matches the whole string, so no spaces or dashes are allowed: "+12345678" passes, "+1 234 5678"
 * fails.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Phone number: 7 to 15 digits, an optional leading plus.
 */
class PhoneNumberValidator : Validator {
    override fun isValid(value: String): Boolean = Regex("\\+?\\d{7,15}").matches(value)
}
