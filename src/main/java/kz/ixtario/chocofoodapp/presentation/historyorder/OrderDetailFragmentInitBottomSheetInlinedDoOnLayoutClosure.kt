/*
 * Acts as a one-shot layout listener that sets the bottom sheet's peek height once the fragment's
 * views have been measured and their sizes are known.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OrderDetailFragmentInitBottomSheetInlinedDoOnLayoutClosure(
    private val sheetBehaviour: BottomSheetBehavior<*>,
    private val fragment: OrderDetailFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first means the peek height is computed only on the first layout change
        // that fires.
        v.removeOnLayoutChangeListener(this)

        // With a measured coordinator height of 1800 px and a status layout height of 600 px, the
        // peek height becomes 1800 − 600 = 1200 px.
        sheetBehaviour.peekHeight =
            fragment.binding.coordinatorLayout.measuredHeight - fragment.binding.orderStatusLayout.measuredHeight
    }
}
