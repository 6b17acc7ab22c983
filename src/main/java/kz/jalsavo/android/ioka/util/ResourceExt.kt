/*
 * Resolves a drawable through ContextCompat and reads the theme's colorPrimary as a colour int.
 */
package kz.jalsavo.android.ioka.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kz.jalsavo.android.ioka.R

fun Context.getDrawableFromRes(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableRes)
}

val Context.primaryColor: Int
    @ColorInt get() {
        val array = obtainStyledAttributes(
            TypedValue().data,
            intArrayOf(R.attr.colorPrimary)
        )
        // Index 0 matches the single requested attribute, and 0 comes back when it is unresolved;
        // recycle must follow the read.
        val color = array.getColor(0, 0)
        array.recycle()
        return color
    }
