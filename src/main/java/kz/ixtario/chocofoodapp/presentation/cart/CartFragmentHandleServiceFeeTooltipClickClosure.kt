/*
 * Styles the service-fee tooltip text view to show the fee's description at 14 sp, in the regular
 * font and in white. The font is loaded through requireContext, which throws if the fragment is
 * detached when this runs.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.ServiceFee

internal class CartFragmentHandleServiceFeeTooltipClickClosure(private val fee: ServiceFee, private val fragment:CartFragment) : (TextView) -> Unit {
    override fun invoke(pinToolTip: TextView) {
        pinToolTip.text = fee.description
        pinToolTip.setTextSize(14f)
        pinToolTip.typeface =
            ResourcesCompat.getFont(fragment.requireContext(), R.font.als_sirius_regular)

        pinToolTip.setTextColor(pinToolTip.resources.getColor(R.color.white))
    }
}
