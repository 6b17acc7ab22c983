/*
 * Draws one horizontal dashed line across the full width at the vertical centre, with a 2 px
 * stroke in the divider colour.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kz.ixtario.chocofoodapp.R

class DashedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        color = context.resources.getColor(R.color.color_divider)
        strokeWidth = 2f
        // Repeats a 20 px dash and a 10 px gap, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(20f, 10f), 0f) // Dash pattern
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewWidth = width.toFloat()
        // Integer halving: a 5 px tall view puts the line at y = 2.
        val centerY = (height / 2).toFloat()

        // Draw a horizontal dashed line
        canvas.drawLine(0f, centerY, viewWidth, centerY, paint)
    }
}
