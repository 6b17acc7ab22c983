/*
 * Styles a pinned tooltip's TextView for a service fee. It shows the fee description at 14 sp in
 * white, in the als_sirius_regular font.
 */
package kz.ixtario.chocofoodapp.presentation.dialog

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.ServiceFee

internal class DeliveredOrderDetailDialogHandleServiceFeeTooltipClickClosure(
    private val serviceFee: ServiceFee,
    private val dialog: DeliveredOrderDetailDialog
) : (TextView) -> Unit {
    override fun invoke(pinToolTip: TextView) {
        pinToolTip.run {
            text = serviceFee.description
            textSize = 14F
            // requireContext throws if the dialog is not attached when the tooltip is styled.
            typeface = ResourcesCompat.getFont(dialog.requireContext(), R.font.als_sirius_regular)
            setTextColor(resources.getColor(R.color.white))
        }
    }
}
