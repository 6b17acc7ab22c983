/*
 * Binds an already inflated view to FragmentFoodDetailBinding, for use wherever a (View) ->
 * binding function is expected.
 */
package kz.ixtario.chocofoodapp.presentation.fooddetail

import android.view.View

import kz.ixtario.chocofoodapp.databinding.FragmentFoodDetailBinding

internal object FoodDetailFragmentBindingClosure2 : (View) -> FragmentFoodDetailBinding {
    override fun invoke(view: View): FragmentFoodDetailBinding {
        return FragmentFoodDetailBinding.bind(view)
    }

}
