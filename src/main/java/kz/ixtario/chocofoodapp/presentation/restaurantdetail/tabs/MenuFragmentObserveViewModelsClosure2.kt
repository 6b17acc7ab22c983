/*
 * Function object that hands each Result of RestaurantExtended to the fragment's
 * processRestaurantExtended, with no handling of its own.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended

internal class MenuFragmentObserveViewModelsClosure2(private val fragment: MenuFragment) : (Result<RestaurantExtended>) -> Unit {
    override fun invoke(value: Result<RestaurantExtended>) {
        fragment.processRestaurantExtended(value)
    }
}
