/*
 * Paints its bounds as a rounded rectangle whose fill color follows the pressed or disabled state,
 * with an optional stroke drawn inside the edge. Corner radius and stroke width are converted from
 * dp once, at construction. The companion factory instead builds a StateListDrawable from
 * instances that each paint a single color, and lets the list choose among them.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue

class RoundedSelectorBackgroundDrawable(
    private val cornerRadiusDp: Float,
    private val normalColor: Int,
    private val pressedColor: Int,
    private val strokeWidthDp: Float = 0f,
    private val strokeColor: Int = Color.TRANSPARENT,
    private val disabledColor: Int? = null
) : Drawable() {

    /**
     * Uses the system display metrics rather than a view's context, so the value is fixed once the
     * object is created.
     */
    private val cornerRadiusPx: Float = dpToPx(cornerRadiusDp)
    private val paintBackground = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintStroke = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeWidthPx: Float = dpToPx(strokeWidthDp)

    private var state: State = State.NORMAL

    init {
        paintBackground.style = Paint.Style.FILL
        paintStroke.style = Paint.Style.STROKE
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()

        val backgroundColor = when (state) {
            State.NORMAL -> normalColor
            State.PRESSED -> pressedColor
            State.DISABLED -> disabledColor!!
        }

        paintBackground.color = backgroundColor
        // The fill starts at 0,0 and takes only the size of the bounds, while the stroke below
        // uses the bounds' own edges.
        canvas.drawRoundRect(0f, 0f, width, height, cornerRadiusPx, cornerRadiusPx, paintBackground)

        if (strokeWidthPx > 0f) {
            // Insetting by half the stroke keeps the whole line inside the bounds. For example, a
            // 2px stroke gives a rect inset 1px on each side, so the line covers from the edge to
            // 2px inside.
            val halfStroke = strokeWidthPx / 2
            val rect = RectF(
                bounds.left + halfStroke,
                bounds.top + halfStroke,
                bounds.right - halfStroke,
                bounds.bottom - halfStroke
            )
            paintStroke.color = strokeColor
            paintStroke.strokeWidth = strokeWidthPx
            canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, paintStroke)
        }
    }

    override fun onStateChange(state: IntArray): Boolean {
        // Pressed is checked first, so it wins whenever both conditions hold.
        when {
            state.contains(android.R.attr.state_pressed) -> this.state = State.PRESSED
            state.contains(-android.R.attr.state_enabled) -> this.state = State.DISABLED
            else -> this.state = State.NORMAL
        }
        // Requests a redraw so draw picks up the newly chosen color.
        invalidateSelf()
        return super.onStateChange(state)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    /**
     * For example, at density 2.0, 8dp becomes 16px.
     */
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    private enum class State {
        NORMAL, PRESSED, DISABLED
    }

    companion object {
        fun createRoundedSelector(
            cornerRadiusDp: Float,
            normalColor: Int,
            pressedColor: Int,
            strokeWidthDp: Float = 0f,
            strokeColor: Int = Color.TRANSPARENT,
            disabledColor: Int? = null
        ): StateListDrawable {
            val stateListDrawable = StateListDrawable()

            // Normal and pressed colors are the same within each instance here, so each one paints
            // one color whatever its own state.
            val normalDrawable = RoundedSelectorBackgroundDrawable(
                cornerRadiusDp, normalColor, pressedColor, strokeWidthDp, strokeColor
            )
            val pressedDrawable = RoundedSelectorBackgroundDrawable(
                cornerRadiusDp, pressedColor, pressedColor, strokeWidthDp, strokeColor
            )
            // The disabled entry exists only when a disabled color is given.
            disabledColor?.let {
                val disabledDrawable = RoundedSelectorBackgroundDrawable(
                    cornerRadiusDp, it, it, strokeWidthDp, strokeColor
                )
                // StateListDrawable uses the first matching entry in the order added, so this
                // entry goes before the others.
                stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
            }

            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            // An empty state set matches any state, so it must be added last as the fallback.
            stateListDrawable.addState(intArrayOf(), normalDrawable)
            return stateListDrawable
        }
    }
}
