/*
 * Sizes RecyclerView items so that itemsPerPage of them, each with a right margin, fill the list's
 * width, or its height when the list is vertical. The manager gives that size to every
 * LayoutParams it builds. checkLayoutParams rejects params of any other width, so RecyclerView
 * builds new ones when the computed size changes.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kotlin.math.roundToInt

class LinearLayoutPagerManager @JvmOverloads constructor(
    context: Context?,
    @RecyclerView.Orientation orientation: Int,
    reverseLayout: Boolean,
    private val itemsPerPage: Number = 3, private val margin: Int = 16.dpToPx, private val heightRequired: Boolean = false,
    private val sizeFactor: Float = 1F
) : LinearLayoutManager(context, orientation, reverseLayout){

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean = super.checkLayoutParams(lp) && lp.width == itemSize

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().setProperItemSize()

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).setProperItemSize()

    private fun RecyclerView.LayoutParams.setProperItemSize(): RecyclerView.LayoutParams =
        apply {
            width = itemSize
            if (heightRequired) {
                height = itemSize
            }
            // Only a right margin is set, and itemSize subtracts one margin per item to leave room
            // for it.
            rightMargin = margin
        }

    private val itemSize: Int
        get() {
            val hMargin = margin * itemsPerPage.toDouble()
            // A width of 1080 px, a margin of 48 and itemsPerPage of 3 give (1080 - 144) / 3 = 312
            // px, which is then scaled by sizeFactor. A fractional itemsPerPage such as 2.5 leaves
            // part of an item showing.
            return ((((if (orientation == RecyclerView.HORIZONTAL) width else height) - hMargin.toInt()).toFloat() / itemsPerPage.toDouble()).roundToInt() * sizeFactor).toInt()
        }
}
