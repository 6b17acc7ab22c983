/*
 * Text that is not a number gives null, which is outside the range. "07" passes as 7, and "13"
 * fails.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Month number 1 to 12.
 */
class MonthValidator : Validator {
    override fun isValid(value: String): Boolean = value.toIntOrNull() in 1..12
}
