/*
 * The nested screen calls canScrollVertically to report its scroll state, and that report switches
 * the sheet's dragging on or off.
 */
package kz.ixtario.chocofoodapp.presentation.completionorder

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that holds the order detail screen. The nested screen reports whether its content
 * can still scroll up; while it can, a drag scrolls the content instead of moving the sheet.
 */
class CompletionOrderBottomSheetContainerFragment : BottomSheetDialogFragment() {

    /**
     * Does nothing until the dialog exists; true locks the sheet in place and false lets it be
     * dragged.
     */
    fun canScrollVertically(canScroll: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = !canScroll
    }
}
