package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * E-mail address: local part, @, and a domain with a dot.
 */
class EmailValidator : Validator {
    override fun isValid(value: String): Boolean =
        Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matches(value)
}
