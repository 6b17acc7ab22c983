/*
 * Singleton supplier that returns a new, empty ArrayList of RestaurantPromotion on each call.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.promotions.RestaurantPromotion

internal object MenuFragmentPromotionsClosure2 : () -> ArrayList<RestaurantPromotion> {
    override fun invoke(): ArrayList<RestaurantPromotion> = arrayListOf()
}
