/*
 * Builds a view outline from the background's bounds, scaled about the centre, shifted down by
 * yShift, rounded and at 0.6 alpha.
 */
package kz.ixtario.chocofoodapp.core

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class TweakableOutlineProvider(
    val cornerRadius: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var yShift: Int = 0
) : ViewOutlineProvider() {
    private val rect = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        // rect is reused across calls, so a null view or background leaves the previous bounds in
        // place.
        view?.background?.copyBounds(rect)
        rect.scale(scaleX, scaleY)
        rect.offset(0, yShift)
        outline?.alpha = 0.6f
        outline?.setRoundRect(rect, cornerRadius)
    }
}
