/*
 * Parses the text as a BigDecimal, and text that does not parse counts as zero. So "abc", "0" and
 * "-1" fail, while "0.01" passes.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * A number greater than zero.
 */
class AboveZeroValidator : Validator {
    override fun isValid(value: String): Boolean = (value.toBigDecimalOrNull()?.signum() ?: 0) > 0
}
