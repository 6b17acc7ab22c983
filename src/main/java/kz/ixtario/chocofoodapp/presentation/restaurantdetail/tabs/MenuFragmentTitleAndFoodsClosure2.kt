/*
 * Singleton supplier that returns a new, empty list of delegate adapter items each time it is
 * invoked.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

internal object MenuFragmentTitleAndFoodsClosure2 : () -> List<DelegateAdapterItem> {
    override fun invoke(): List<DelegateAdapterItem> = arrayListOf()
}
