/*
 * Stateless singleton function that maps a View to its FragmentHistoryBinding by calling
 * FragmentHistoryBinding.bind on it.
 */
package kz.ixtario.chocofoodapp.presentation.history

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentHistoryBinding

internal object HistoryFragmentBindingClosure2 : Function1<View, FragmentHistoryBinding> {
    override fun invoke(p1: View) = FragmentHistoryBinding.bind(p1)
}
