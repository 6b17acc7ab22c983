/*
 * Turns an inflated fragment view into its receipt layout binding by calling
 * FragmentReceiptBinding.bind on that view.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentReceiptBinding

internal object ReceiptFragmentBindingClosure2 : (View) -> FragmentReceiptBinding {
    override fun invoke(viewId: View) = FragmentReceiptBinding.bind(viewId)
}
