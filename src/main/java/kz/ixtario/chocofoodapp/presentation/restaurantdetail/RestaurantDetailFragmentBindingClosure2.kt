/*
 * Turns an inflated root View into a FragmentRestaurantBinding via bind, as a stateless function
 * object.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import android.view.View

import kz.ixtario.chocofoodapp.databinding.FragmentRestaurantBinding

internal object RestaurantDetailFragmentBindingClosure2 : (View) -> FragmentRestaurantBinding {

    override fun invoke(view: View) = FragmentRestaurantBinding.bind(view)
}
