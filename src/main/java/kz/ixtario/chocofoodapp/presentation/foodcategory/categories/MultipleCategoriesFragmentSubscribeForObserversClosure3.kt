/*
 * Forwards each address item it receives to the fragment's hanldeCurrenAddress method, passing a
 * null item through unchanged.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categories

import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class MultipleCategoriesFragmentSubscribeForObserversClosure3(private val fragment: MultipleCategoriesFragment) : (AddressItem?) -> Unit {
    override fun invoke(item: AddressItem?) {
        fragment.hanldeCurrenAddress(item)
    }
}
