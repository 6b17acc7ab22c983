/*
 * Gives every RecyclerView item the fixed width widthItem with the given left and right margins,
 * and the same height when isSquare is set. checkLayoutParams rejects params of any other width,
 * so RecyclerView regenerates them through setProperItemSize.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.ixtario.chocofoodapp.core.extensions.dpToPx

class LinearLayoutSizedManager @JvmOverloads constructor(
    context: Context?,

    @RecyclerView.Orientation orientation: Int,

    reverseLayout: Boolean,

    private val widthItem: Int,

    private val leftMargin: Int = 11.dpToPx,

    private val rightMargin: Int = 11.dpToPx,

    private val isSquare: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout){

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean = super.checkLayoutParams(lp) && lp.width == (itemSize)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().setProperItemSize()


    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).setProperItemSize()

    private fun RecyclerView.LayoutParams.setProperItemSize(): RecyclerView.LayoutParams =
        apply {
            width = itemSize
            if (isSquare) {
                height = itemSize
            }
            // The qualified this reads the manager's margins; the unqualified names would resolve
            // to the LayoutParams fields being set.
            leftMargin = this@LinearLayoutSizedManager.leftMargin
            rightMargin = this@LinearLayoutSizedManager.rightMargin
        }

    private val itemSize: Int
        get() {
            // The size never depends on the list's width or height.
            return widthItem
        }
}
