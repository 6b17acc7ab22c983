/*
 * Fills the service fee tooltip's TextView with the fee description and styles it with a regular
 * font, white text and a 14sp size.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.domain.models.ServiceFee

internal class OrderDetailFragmentHandleServiceFeeTooltipClickClosure(
    private val serviceFee: ServiceFee,
    private val fragment: OrderDetailFragment
) : (TextView) -> Unit {
    override fun invoke(tv: TextView) {
        tv.text = serviceFee.description
        // The single float argument to the textSize setter is read as scaled pixels, so 14 follows
        // the user's font scale.
        tv.textSize = 14f
        // requireContext throws when the fragment is not attached, so this must run only while it
        // is.
        tv.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.als_sirius_regular)
        tv.setTextColor(tv.resources.getColor(R.color.white))
    }
}
