/*
 * Like the AVS post code pattern, but it needs at least three characters: "12" fails, "12345"
 * passes.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Postal code: 3 to 10 letters, digits, spaces or hyphens.
 */
class PostalCodeValidator : Validator {
    override fun isValid(value: String): Boolean = Regex("[A-Za-z\\d -]{3,10}").matches(value)
}
