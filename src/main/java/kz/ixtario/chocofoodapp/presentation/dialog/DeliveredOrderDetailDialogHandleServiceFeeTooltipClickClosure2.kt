/*
 * Handles a touch by unpinning the tooltip view currently held in the AtomicReference, if there is
 * one. It always returns true, so the touch counts as consumed.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.view.MotionEvent
import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kz.ixtario.chocofoodapp.core.extensions.unpinToolTip

internal class DeliveredOrderDetailDialogHandleServiceFeeTooltipClickClosure2(
    private val toolTipView: AtomicReference<View?>
) : (View, MotionEvent) -> Boolean {
    override fun invoke(view: View, event: MotionEvent): Boolean{
        toolTipView.get()?.let(View::unpinToolTip)
        return true
    }
}
