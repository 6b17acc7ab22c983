/*
 * Forwards each possibly null AddressItem to the fragment's handleCurrentAddress, passing null
 * through as is without filtering.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.domain.models.AddressItem

internal class FoodCategoryFragmentSubscribeForObserversClosure6(
    private val fragment: FoodCategoryFragment
) : (AddressItem?) -> Unit {
    override fun invoke(item: AddressItem?) {
        fragment.handleCurrentAddress(item)
    }
}
