/*
 * Any Unicode letter counts. "J. O'Neil-Smith" passes, "..." fails because it has no letter, and
 * any digit anywhere rejects the name.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Card holder: letters, spaces, dots, apostrophes and hyphens, with at least one letter.
 */
class CardHolderNameValidator : Validator {
    override fun isValid(value: String): Boolean =
        value.isNotBlank() && value.any { it.isLetter() } &&
                value.all { it.isLetter() || it == ' ' || it == '.' || it == '-' || it == '\'' }
}
