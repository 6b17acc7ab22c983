/*
 * Paints a speech-bubble background: a rounded rectangle with a downward triangular tail along its
 * bottom edge, filled with the configured color. Bounds come in through onBoundsChange and are
 * cached. The tail's horizontal offset is set from outside through setToolTipOffSet. Each draw
 * rebuilds one shared Path from both shapes and then fills it once. Changing the offset or the
 * direction invalidates the drawable, so the next draw reads the new value.
 */
package kz.ixtario.chocofoodapp.presentation.utils.tooltip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable

import java.util.concurrent.atomic.AtomicReference

class ToolTipBackgroundDrawable(private val mToolTipInfo: ToolTipInfo) : ColorDrawable() {

    /**
     * Copy of the latest bounds, which draw reads; it stays empty until onBoundsChange has run.
     */
    private val rect by lazy { Rect() }
    /**
     * Reused for every frame and reset at the start of draw, so shapes from an earlier frame never
     * pile up.
     */
    private val mToolTipDrawingPath by lazy { Path() }
    private val mToolTipDrawingPaint by lazy { Paint().apply { color = mToolTipInfo.color } }
    /**
     * Distance in pixels from the left edge to where the tail starts; 0 puts the tail flush with
     * the left edge.
     */
    private var mToolTipOffset = 0
    private val mToolTipDirection = AtomicReference(ToolTipDirection.TopRight)

    fun setDirection(toolTipDirection: ToolTipDirection) {
        mToolTipDirection.set(toolTipDirection)
        invalidateSelf()
    }

    fun setToolTipOffSet(offset: Int) {
        mToolTipOffset = offset
        invalidateSelf()
    }

    /**
     * The bottom padding also reserves the tail's height, so content stays inside the rounded
     * body; contentPadding 12 with tailHeight 10 gives (12, 12, 12, 22).
     */
    fun getTailAwareContentPadding(): Rect {
        return Rect(
            mToolTipInfo.contentPadding,
            mToolTipInfo.contentPadding,
            mToolTipInfo.contentPadding,
            mToolTipInfo.contentPadding + mToolTipInfo.tailHeight
        )
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rect.set(bounds)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // With bounds (0,0,200,100), tailHeight 10, tailWidth 15 and offset 40, the body is
        // (0,0,200,90) and the tail is (40,90,55,100).
        val (boundsForContent, boundsForTail) = calculateContentAndTailBounds(rect)
        mToolTipDrawingPath.reset()
        makePathForContent(boundsForContent)
        makePathForTail(boundsForTail)
        canvas.drawPath(mToolTipDrawingPath, mToolTipDrawingPaint)
    }

    private fun calculateContentAndTailBounds(bounds: Rect): Pair<Rect, Rect> {
        // The body gives up the bottom tailHeight pixels, and the tail fills exactly that strip,
        // so the two shapes meet at bottomContent.
        val bottomContent = bounds.bottom - mToolTipInfo.tailHeight
        val boundsForContent = Rect(bounds.left, bounds.top, bounds.right, bottomContent)
        val leftTail = bounds.left + mToolTipOffset
        val rightTail = leftTail + mToolTipInfo.tailWidth
        val boundsForTail = Rect(leftTail, bottomContent, rightTail, bounds.bottom)
        return Pair(boundsForContent, boundsForTail)
    }

    private fun makePathForContent(bounds: Rect) {
        mToolTipDrawingPath.addRoundRect(
            bounds.toRectF(),
            mToolTipInfo.contentBackgroundRadius,
            mToolTipInfo.contentBackgroundRadius,
            Path.Direction.CCW
        )
    }

    private fun makePathForTail(bounds: Rect) {
        val trianglePoints =
            bounds.toRectF().calculateDownwardsIsoscelesTriangleVertices()
        mToolTipDrawingPath.drawTriangle(trianglePoints)
    }

    private fun Rect.toRectF(): RectF {
        return RectF(this.left.toFloat(), this.top.toFloat(), this.right.toFloat(), this.bottom.toFloat())
    }

    /**
     * The apex sits at the bottom center, so the tail points down; for (40,90,55,100) the vertices
     * are (40,90), (55,90) and (47.5,100).
     */
    private fun RectF.calculateDownwardsIsoscelesTriangleVertices(): List<Pair<Float, Float>> {
        val list = mutableListOf<Pair<Float, Float>>()
        list.add(Pair(this.left, this.top))
        list.add(Pair(this.right, this.top))
        list.add(Pair(this.left + (this.right - this.left) / 2, this.bottom))
        return list
    }

    private fun RectF.calculateUpwardsIsoscelesTriangleVertices(): List<Pair<Float, Float>> {
        val list = mutableListOf<Pair<Float, Float>>()
        list.add(Pair(this.left, this.bottom))
        list.add(Pair(this.right, this.bottom))
        list.add(Pair(this.left + (this.right - this.left) / 2, this.top))
        return list
    }

    /**
     * The first lineTo repeats the start point, and then two edges are added; filling the path
     * closes the last edge implicitly.
     */
    private fun Path.drawTriangle(vertices: List<Pair<Float, Float>>) {
        // A triangle needs exactly 3 vertices; anything else is ignored
        if (vertices.size != 3) return
        this.moveTo(vertices[0].first, vertices[0].second)
        for (vertex in vertices)
            this.lineTo(vertex.first, vertex.second)
    }
}
