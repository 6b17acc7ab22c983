/*
 * Factory that produces a new, empty mutable list of delegate adapter items each time it is
 * invoked.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

internal object MenuFragmentCollectionFoodClosure2 : () -> MutableList<DelegateAdapterItem> {
    override fun invoke(): MutableList<DelegateAdapterItem> = mutableListOf()
}
