/*
 * Removes spaces, checks the length and that only digits remain, then runs the Luhn sum.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator

/**
 * Card number: 12 to 19 digits (spaces ignored) that pass the Luhn check.
 */
class PanValidator : Validator {
    override fun isValid(value: String): Boolean {
        val digits = value.replace(" ", "")
        if (digits.length !in 12..19 || !digits.all { it.isDigit() }) return false
        // Luhn: every second digit from the right is doubled, the digits summed, mod 10 must be 0.
        val sum = digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            // A doubled digit above 9 loses 9, so 8 becomes 16 and then 7. For 4242424242424242
            // the digits sum to 80, so it passes.
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }
}
