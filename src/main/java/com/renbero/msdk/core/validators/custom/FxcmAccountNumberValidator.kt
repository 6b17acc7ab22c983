/*
 * Digits only, matching the whole string: "123456" passes, while "12345" and "+123456" fail.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Trading account number: 6 to 12 digits.
 */
class FxcmAccountNumberValidator : Validator {
    override fun isValid(value: String): Boolean = Regex("\\d{6,12}").matches(value)
}
