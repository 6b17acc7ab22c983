/*
 * Function object that passes each emitted list of delegate adapter items straight to the
 * fragment's handleCollectionFood.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

internal class MenuFragmentObserveViewModelsClosure(private val fragment: MenuFragment) : (List<DelegateAdapterItem>) -> Unit {
    override fun invoke(value: List<DelegateAdapterItem>) {
        fragment.handleCollectionFood(value)
    }
}
