/*
 * Bottom sheet callback that sets the window's background dim from the sheet's slide offset.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.min

class CategoriesDialogFragmentOnStartClosure1x1 internal constructor(
    private val window: Window?
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Затемнение растёт вместе с slideOffset, но не больше 0.75
        val dimAmount = min(0.75f, (1 + slideOffset) / 2)
        // Offset -1 gives 0, offset 0 gives 0.5, and 0.5 or more hits the 0.75 cap; a null window
        // is skipped.
        window?.setDimAmount(dimAmount)
    }
}
