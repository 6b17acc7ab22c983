/*
 * Implemented by the menu tab's host, which receives the loaded RestaurantExtended through
 * setExtendedRestaurant.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended

/**
 * The menu tab hands the restaurant's extended data (menu, promotions) to its host once loaded.
 */
interface MenuFragmentDataCallbackInterface {
    fun setExtendedRestaurant(extended: RestaurantExtended)
}
