/*
 * Passes each list of PromotionByRestaurant, unchanged, to the held fragment's setupPromotions, as
 * a function value.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurant

internal class RestaurantDetailFragmentObserveViewModelsClosure4(
    private val fragment: RestaurantDetailFragment
) : (List<PromotionByRestaurant>) -> Unit {

    override fun invoke(value: List<PromotionByRestaurant>) = fragment.setupPromotions(value)
}
