/*
 * Function object that passes each Result of ComplexRestaurant to the fragment's
 * initializeComplexRestaurant, unchanged, whatever its outcome.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

internal class MenuFragmentObserveViewModelsClosure3(private val fragment: MenuFragment) : (Result<ComplexRestaurant>) -> Unit {
    override fun invoke(value: Result<ComplexRestaurant>) {
        fragment.initializeComplexRestaurant(value)
    }
}
