/*
 * Needs exactly four characters that parse to 1900 or more, with no upper limit. "0999" and "abcd"
 * fail, "2030" passes.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Four-digit year from 1900 on.
 */
class YearValidator : Validator {
    override fun isValid(value: String): Boolean =
        value.length == 4 && (value.toIntOrNull() ?: 0) >= 1900
}
