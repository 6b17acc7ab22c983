/*
 * Holds a tooltip's color, sizes and pixel measurements for tail, padding, corner radius and
 * margin; by default the corner radius equals tailOffset.
 */
package kz.ixtario.chocofoodapp.presentation.utils.tooltip

import android.view.ViewGroup
import kz.ixtario.chocofoodapp.core.extensions.dpToPx

data class ToolTipInfo(
    val color: Int,
    val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val displayingViewWidth: Int = 0,
    val tailWidth: Int = 15.dpToPx,
    val tailHeight: Int = 10.dpToPx,
    val tailOffset: Float = 12.dpToPx.toFloat(),
    val contentPadding: Int = 12.dpToPx,
    val contentBackgroundRadius: Float = tailOffset,
    val marginFromPinningView: Int = 12.dpToPx
) {
    /**
     * The tail's center measured from the left edge: tailOffset 36 with tailWidth 45 gives 36 + 22
     * = 58.
     */
    fun getOffsetRelativePivot() = this.tailOffset.toInt() + this.tailWidth / 2
}
