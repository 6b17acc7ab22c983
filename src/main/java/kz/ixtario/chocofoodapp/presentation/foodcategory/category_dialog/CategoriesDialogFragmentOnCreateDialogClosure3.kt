/*
 * Bottom sheet callback with empty state-change and slide hooks; registering it changes nothing
 * about the sheet or its window.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CategoriesDialogFragmentOnCreateDialogClosure3 internal constructor() : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
