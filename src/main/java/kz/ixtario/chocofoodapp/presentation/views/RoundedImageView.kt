/*
 * The rounded-rectangle path is rebuilt whenever the view's size changes, and each draw clips the
 * image to it. The corners therefore follow the view's bounds, not the bitmap's.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Image view whose picture is clipped to rounded corners. */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Converted from dp once, at construction; at a density of 3 it is 36 px.
     */
    private val cornerRadius = CORNER_RADIUS_DP * resources.displayMetrics.density
    private val clipPath = Path()
    private val bounds = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // Without the reset, each size change would add another rectangle to the old path.
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring keeps the clip to this image's drawing; the background is drawn
        // before onDraw and is not clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    companion object {
        private const val CORNER_RADIUS_DP = 12
    }
}
