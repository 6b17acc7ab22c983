/*
 * Stateless function that turns an already inflated root view into the menu tab's view binding
 * through the generated bind method.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import android.view.View
import kz.ixtario.chocofoodapp.databinding.FragmentRestaurantTabMenuBinding

internal object MenuFragmentBindingClosure2 : (View) -> FragmentRestaurantTabMenuBinding {
    override fun invoke(view: View): FragmentRestaurantTabMenuBinding = FragmentRestaurantTabMenuBinding.bind(view)
}
