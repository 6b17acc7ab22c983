/*
 * Unlike the Result-wrapped callbacks, it takes a bare ComplexRestaurant and forwards it directly
 * to the fragment's handleGoToRestEvent.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class FoodCategoryFragmentSubscribeForObserversClosure4(
    private val fragment: FoodCategoryFragment
) : (ComplexRestaurant) -> Unit {
    override fun invoke(restaurant: ComplexRestaurant) {
        fragment.handleGoToRestEvent(restaurant)
    }
}
