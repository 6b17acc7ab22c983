/*
 * Places a tooltip view above the view it points at and aims the tooltip's tail at that view.
 * findAppropriatePosition reads the pinning view's on-screen center and keeps the tooltip
 * horizontally within displayingViewWidth. It then passes a tail offset to the tooltip's
 * ToolTipBackgroundDrawable and hands the computed top-left corner to the caller's action. Both
 * views must already be measured and laid out, because their widths and heights drive every
 * coordinate.
 */
package kz.ixtario.chocofoodapp.presentation.utils.tooltip

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View

class ToolTipLayoutHelper(private val toolTipInfo: ToolTipInfo) {

    private fun findViewHorizontalCenter(view: View): Int {
        val bounds = view.findBounds()
        // Adds the full measured width to the visible rectangle's left edge, so a view clipped on
        // its left side gets a center shifted to the right.
        return bounds.left + view.measuredWidth / 2
    }

    private fun findViewVerticalCenter(view: View): Int {
        val bounds = view.findBounds()
        return bounds.top + view.measuredHeight / 2
    }

    /**
     * Returns true when any edge of outerRect lies at or inside the matching edge of innerRect.
     */
    private fun isIntersecting(innerRect: Rect, outerRect: Rect): Boolean {
        return (outerRect.bottom <= innerRect.bottom) or (outerRect.right <= innerRect.right) or
            (outerRect.top >= innerRect.top) or (outerRect.left >= innerRect.left)
    }

    fun findAppropriatePosition(
        pinningView: View,
        toolTipView: View,
        displayingViewWidth: Int,
        action: (Rect) -> Unit
    ) {
        val horizontalCenterOfView = findViewHorizontalCenter(pinningView)
        val verticalCenterOfView = findViewVerticalCenter(pinningView)
        // Only top and left are filled in and right and bottom stay 0, so action gets a position,
        // not a size.
        val dummyQuickTipViewPosition = Rect()
        val dummyQuickTipMargin = toolTipView.width / 2
        // The pinning view's top edge minus the tooltip's height puts the tooltip directly above
        // the pinning view.
        dummyQuickTipViewPosition.top =
            verticalCenterOfView - pinningView.height / 2 - toolTipView.height
        val pivotPosition: Int
        when {
            // The tooltip would cross the left edge, so it is pinned 4 px from that edge.
            horizontalCenterOfView - dummyQuickTipMargin < 0 -> {
                dummyQuickTipViewPosition.left = 4
                pivotPosition = horizontalCenterOfView - pinningView.width / 2
            }
            // The tooltip would run past displayingViewWidth, so its right edge is aligned with
            // that width.
            horizontalCenterOfView + dummyQuickTipMargin > displayingViewWidth -> {
                dummyQuickTipViewPosition.left = displayingViewWidth - toolTipView.width
                pivotPosition =
                    (horizontalCenterOfView - dummyQuickTipViewPosition.left) - pinningView.width / 2 + 4
            }
            else -> {
                // Centered case: a center x of 300 with a tooltip width of 200 gives left 200, and
                // a pinning width of 40 gives pivot 100 - 20 + 4 = 84.
                dummyQuickTipViewPosition.left = horizontalCenterOfView - dummyQuickTipMargin
                pivotPosition = dummyQuickTipMargin - (pinningView.width) / 2 + 4
            }
        }
        setOffsetToToolTipBackground(toolTipView, pivotPosition)
        action(dummyQuickTipViewPosition)
    }


    private fun View.findBounds(): Rect {
        val rect = Rect()
        // Fills rect with the view's visible part in the root view's coordinates.
        this.getGlobalVisibleRect(rect)
        return rect
    }

    private fun Rect.calculateHeightAndWidth(): Pair<Int, Int> {
        // Returns the height first, then the width.
        return Pair(this.bottom - this.top, this.right - this.left)
    }

    /**
     * Each translate helper shifts the rect in place and returns that same instance.
     */
    private fun Rect.translateToLeftByOffset(offset: Int): Rect {
        this.left -= offset
        this.right -= offset
        return this
    }

    private fun Rect.translateToRightByOffset(offset: Int): Rect {
        this.left += offset
        this.right += offset
        return this
    }

    private fun Rect.translateToTopByOffset(offset: Int): Rect {
        this.top -= offset
        this.bottom -= offset
        return this
    }

    private fun Rect.translateToBottomByOffset(offset: Int): Rect {
        this.top += offset
        this.bottom += offset
        return this
    }

    /**
     * A rect the size of the display, anchored at the origin.
     */
    private fun DisplayMetrics.makeBounds(): Rect {
        return Rect(0, 0, this.widthPixels, this.heightPixels)
    }

    private fun setOffsetToToolTipBackground(view: View, offset: Int) {
        val backgroundTip = view.background
        // Any other background type is left untouched, and no tail offset is applied.
        if (backgroundTip !is ToolTipBackgroundDrawable) return
        backgroundTip.setToolTipOffSet(offset)
        view.background = backgroundTip
    }

}
