/*
 * Factory that returns a new, empty list of food types on every call.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.FoodType

internal object MenuFragmentFoodTypesClosure2 : () -> ArrayList<FoodType> {
    override fun invoke(): ArrayList<FoodType> = arrayListOf()
}
