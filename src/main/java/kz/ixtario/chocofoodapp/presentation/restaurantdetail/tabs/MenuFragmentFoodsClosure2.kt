/*
 * Factory that returns a new, empty list of foods on every call.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import kz.ixtario.chocofoodapp.domain.models.Food

internal object MenuFragmentFoodsClosure2 : () -> ArrayList<Food> {
    override fun invoke(): ArrayList<Food> = arrayListOf()
}
