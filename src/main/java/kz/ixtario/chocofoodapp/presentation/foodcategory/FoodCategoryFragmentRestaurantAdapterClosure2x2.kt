/*
 * Passes a restaurant, its new checked flag and its position unchanged to the fragment's
 * handleRestaurantHeartClick, as a three-argument function value.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class FoodCategoryFragmentRestaurantAdapterClosure2x2(
    private val fragment: FoodCategoryFragment
) : (ComplexRestaurant, Boolean, Int) -> Unit {
    override fun invoke(restaurant: ComplexRestaurant, isChecked: Boolean, position: Int) {
        fragment.handleRestaurantHeartClick(restaurant, isChecked, position)
    }
}
