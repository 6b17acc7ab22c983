/*
 * Handles a touch by unpinning whatever tooltip view the shared AtomicReference currently holds
 * and does nothing more when it holds null.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.view.MotionEvent
import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kz.ixtario.chocofoodapp.core.extensions.unpinToolTip

internal class OrderDetailFragmentHandleServiceFeeTooltipClickClosure2(
    private val toolTipView: AtomicReference<View?>
) : (View, MotionEvent) -> Boolean {
    override fun invoke(v: View, event: MotionEvent): Boolean {
        toolTipView.get()?.unpinToolTip()
        // Returns true whether or not a tooltip was present.
        return true
    }
}
