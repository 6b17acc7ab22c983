/*
 * Scales a Rect in place about its centre. For example, width 100 with scaleX 0.8 gives an offset
 * of 10, moving left +10 and right −10.
 */
package kz.ixtario.chocofoodapp.core

import android.graphics.Rect

internal fun Rect.scale(scaleX: Float, scaleY: Float) {
    val newWidth = width() * scaleX
    val newHeight = height() * scaleY

    val xOffset = (width() - newWidth) / 2
    val yOffset = (height() - newHeight) / 2

    set(
        (left + xOffset).toInt(),
        (top + yOffset).toInt(),
        (right - xOffset).toInt(),
        (bottom - yOffset).toInt(),
    )
}
