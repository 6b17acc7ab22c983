/*
 * Returns a fresh, empty ArrayList of FoodType on every call.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import kz.ixtario.chocofoodapp.domain.models.FoodType

internal object RestaurantDetailFragmentFoodTypesClosure2 : () -> ArrayList<FoodType> {

    override fun invoke(): ArrayList<FoodType> = arrayListOf()
}
