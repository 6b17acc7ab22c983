/*
 * Passes every ChosenAddressState it is invoked with to the fragment's handleChosenAddressState,
 * with no wrapping Result and no filtering.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.domain.usecases.api.address.ChosenAddressState

internal class FoodCategoryFragmentSubscribeForObserversClosure7(
    private val fragment: FoodCategoryFragment
) : (ChosenAddressState) -> Unit {
    override fun invoke(state: ChosenAddressState) {
        fragment.handleChosenAddressState(state)
    }
}
