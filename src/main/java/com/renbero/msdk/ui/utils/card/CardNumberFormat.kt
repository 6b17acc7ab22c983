/*
 * Shows card numbers with spaces for Compose text fields. Each public function passes groupDigits
 * the digit counts after which a space goes. Input is used as given: nothing here filters or
 * truncates it.
 */
package com.renbero.msdk.ui.utils.card

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

/**
 * Groups digits with a space after each group end in [breaks], e.g. 4-6-5 for Amex.
 */
private fun groupDigits(text: AnnotatedString, breaks: List<Int>): TransformedText {
    val digits = text.text
    val out = StringBuilder()
    digits.forEachIndexed { i, c ->
        out.append(c)
        // No space after the last digit, so "4111" with a break at 4 shows "4111", not "4111 ".
        if ((i + 1) in breaks && i != digits.lastIndex) out.append(' ')
    }
    val mapping = object : OffsetMapping {
        // Adds one for each break before the offset: with 16 digits, offset 8 gives 9.
        override fun originalToTransformed(offset: Int): Int = offset + breaks.count { it < offset && it < digits.length }
        override fun transformedToOriginal(offset: Int): Int {
            var original = offset
            // The space of a break sits at the break plus the number of earlier breaks. With
            // breaks 4 and 8, offset 10 passes both spaces (at 4 and 9) and gives 8.
            breaks.forEach { b -> if (b + breaks.indexOf(b) < offset) original-- }
            return original.coerceIn(0, digits.length)
        }
    }
    return TransformedText(AnnotatedString(out.toString()), mapping)
}

/**
 * Breaks at 4 and 10 split 15 digits as 4-6-5.
 */
fun formatAmex(text: AnnotatedString): TransformedText = groupDigits(text, listOf(4, 10))

fun formatDinnersClub(text: AnnotatedString): TransformedText = groupDigits(text, listOf(4, 10))

/**
 * Groups of four.
 */
fun formatOtherCardNumbers(text: AnnotatedString): TransformedText = groupDigits(text, listOf(4, 8, 12, 16))
