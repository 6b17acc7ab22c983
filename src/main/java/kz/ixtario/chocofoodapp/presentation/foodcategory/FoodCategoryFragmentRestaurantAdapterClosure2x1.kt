/*
 * Forwards each restaurant click and its position unchanged to the fragment's
 * handleRestaurantClick, as a two-argument function value.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class FoodCategoryFragmentRestaurantAdapterClosure2x1(
    private val fragment: FoodCategoryFragment
) : (ComplexRestaurant, Int) -> Unit {
    override fun invoke(restaurant: ComplexRestaurant, position: Int) {
        fragment.handleRestaurantClick(restaurant, position)
    }
}
