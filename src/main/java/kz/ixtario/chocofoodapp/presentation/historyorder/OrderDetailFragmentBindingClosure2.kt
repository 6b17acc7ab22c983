/*
 * Binds an already inflated view to FragmentHistoryOrderBinding through the generated bind call,
 * with one stateless singleton serving every call.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentHistoryOrderBinding

internal object OrderDetailFragmentBindingClosure2 : (View) -> FragmentHistoryOrderBinding {
    override fun invoke(view: View) = FragmentHistoryOrderBinding.bind(view)
}
