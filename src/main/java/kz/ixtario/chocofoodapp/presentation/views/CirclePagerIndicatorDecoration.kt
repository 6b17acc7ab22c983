package kz.ixtario.chocofoodapp.presentation.views

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot per adapter item along the bottom of the list and fills the dot of the first
 * visible item.
 */
class CirclePagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    /**
     * Height of the strip reserved under each item by getItemOffsets; the dots are drawn inside
     * it.
     */
    private val mIndicatorHeight: Int = (DP * 16).toInt()

    /**
     * Indicator stroke width.
     */
    private val mIndicatorStrokeWidth: Float = DP * 2

    /**
     * Indicator width.
     */
    private val mIndicatorItemLength: Float = DP * 16

    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding: Float = DP * 2

    /**
     * Some more natural animation interpolation
     */
    private val accelerateDecelerateInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val paint: Paint = Paint()

    /**
     * Fill colour of the dot for the current page.
     */
    private val colorActive = Color.parseColor("#9b9b9b")
    /**
     * Fill colour of the dots for all other pages.
     */
    private val colorInactive = Color.parseColor("#d8d8d8")

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = mIndicatorStrokeWidth
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Requires an adapter to be attached; with zero items no dots are drawn and the total
        // width is 0.
        val itemCount: Int = parent.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength: Float = mIndicatorItemLength * itemCount
        // Padding falls between dots only, so n dots get n-1 gaps; max keeps it at 0 when the list
        // is empty.
        val paddingBetweenItems: Float =
                Math.max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        // Example with density 2: 3 items give 3*32 + 2*4 = 104 px, so on a 1080 px wide list the
        // strip starts at 488.
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - mIndicatorHeight / 3f

        // Inactive dots are drawn first so the active dot is painted on top of one of them.
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val activePosition = layoutManager!!.findFirstVisibleItemPosition()
        // No visible item, as during an empty or unlaid-out list, leaves only the inactive dots.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition)
        // While swiping left is in [-width, 0], so left * -1 / width gives a progress from 0 to 1.
        val left = activeChild!!.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress: Float = accelerateDecelerateInterpolator
                .getInterpolation(left * -1 / width.toFloat())

        drawHighlights(
                c,
                indicatorStartX,
                indicatorPosY,
                activePosition,
                progress,
                itemCount
        )
    }

    override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item is pushed up by the indicator height so the dots do not overlap the content.
        outRect.bottom = mIndicatorHeight
    }

    private fun drawInactiveIndicators(
            c: Canvas,
            indicatorStartX: Float,
            indicatorPosY: Float,
            itemCount: Int
    ) {
        paint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        var start: Float = indicatorStartX
        for (i in 0 until itemCount) {
            // draw a dot for every item
            c.drawCircle(
                    start + mIndicatorItemLength,
                    indicatorPosY,
                    itemWidth / 6,
                    paint)
            start += itemWidth
        }
    }

    private fun drawHighlights(
            c: Canvas,
            indicatorStartX: Float,
            indicatorPosY: Float,
            highlightPosition: Int,
            progress: Float,
            itemCount: Int
    ) {
        paint.color = colorActive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        // At rest and during a swipe the highlight sits on the dot position used by the inactive
        // dots, without stepping through the progress value.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition + mIndicatorItemLength
            c.drawCircle(
                    highlightStart,
                    indicatorPosY,
                    itemWidth / 6,
                    paint)
        } else {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition + mIndicatorItemLength
            c.drawCircle(
                    highlightStart,
                    indicatorPosY,
                    itemWidth / 6,
                    paint)
        }
    }

    companion object {
        /**
         * Uses the system display density, read once when the class loads, rather than the density
         * of any particular view context.
         */
        private val DP: Float = Resources.getSystem().displayMetrics.density
    }
}
