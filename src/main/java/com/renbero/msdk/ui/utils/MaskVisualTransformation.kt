/*
 * Shows raw input through a '#' mask for a Compose text field and keeps the cursor consistent in
 * both directions. filter walks the mask, copying one raw character per '#' and each literal in
 * between, and stops once the raw characters run out. The OffsetMapping it returns closes over the
 * text built and the truncated raw input of that same call.
 */
package com.renbero.msdk.ui.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows raw characters through a mask in which '#' stands for one character, e.g. "##-##-####"
 * shows "01022000" as "01-02-2000".
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {
    /**
     * Number of '#' slots, e.g. 4 for "##/##"; raw input beyond it is never shown.
     */
    private val maxLength = mask.count { it == '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text.take(maxLength)
        val out = StringBuilder()
        var index = 0
        for (c in mask) {
            // Stopping before a literal means "##/##" shows "12" as "12", not "12/", and "123" as
            // "12/3".
            if (index >= raw.length) break
            if (c == '#') out.append(raw[index++]) else out.append(c)
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var seen = 0
                mask.forEachIndexed { i, c ->
                    if (c == '#') {
                        // The offset-th '#' gives the position: in "##/##", offset 2 maps to 3,
                        // after the slash. It is clamped to the text built, so with "12" shown it
                        // gives 2.
                        if (seen == offset) return minOf(i, out.length)
                        seen++
                    }
                }
                return out.length
            }

            // Counts the slots before the transformed offset: "##/##" at 3 gives 2. The result is
            // capped at the raw length.
            override fun transformedToOriginal(offset: Int): Int =
                mask.take(offset).count { it == '#' }.coerceAtMost(raw.length)
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
