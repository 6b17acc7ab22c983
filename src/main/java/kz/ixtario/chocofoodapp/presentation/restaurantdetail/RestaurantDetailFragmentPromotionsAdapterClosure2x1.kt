/*
 * Passes each PromotionByRestaurant it is called with to the held fragment's handlePromotionClick.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurant

internal class RestaurantDetailFragmentPromotionsAdapterClosure2x1(
    private val fragment: RestaurantDetailFragment
) : (PromotionByRestaurant) -> Unit {

    override fun invoke(value: PromotionByRestaurant) = fragment.handlePromotionClick(value)
}
