/*
 * Span that draws and measures text with a given Typeface, faking bold and italic when the paint's
 * old typeface had those styles and the new one lacks them.
 */
package kz.ixtario.chocofoodapp.presentation.utils.views

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan : TypefaceSpan {

    private val newType: Typeface

    constructor(
        family: String? = null,
        newType: Typeface
    ) : super(family) {
        this.newType = newType
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(
        paint: Paint,
        tf: Typeface
    ) {
        var oldStyle: Int
        val old: Typeface? = paint.typeface
        oldStyle = old?.style ?: 0
        // These are the style bits the old typeface has and the new one lacks. For example, old
        // BOLD_ITALIC and new NORMAL leave both bits set, so both are faked.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }
}
