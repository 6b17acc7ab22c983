/*
 * Holds a fragment reference and passes each Result of ComplexRestaurant, unchanged, to the
 * fragment's initializeComplexRestaurant as a function value.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

/**
 * Forwards each restaurant result to the fragment.
 */
internal class RestaurantDetailFragmentObserveViewModelsClosure(
    private val fragment: RestaurantDetailFragment
) : (Result<ComplexRestaurant>) -> Unit {

    override fun invoke(value: Result<ComplexRestaurant>) =
        fragment.initializeComplexRestaurant(value)
}
