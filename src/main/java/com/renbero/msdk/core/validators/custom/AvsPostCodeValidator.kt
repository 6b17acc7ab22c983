/*
 * The regex must match the whole string: "SW1A 1AA" passes, while empty text or eleven characters
 * fail.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Post code for AVS: 1 to 10 letters, digits, spaces or hyphens.
 */
class AvsPostCodeValidator : Validator {
    override fun isValid(value: String): Boolean = Regex("[A-Za-z\\d -]{1,10}").matches(value)
}
