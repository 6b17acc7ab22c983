/*
 * Returns the fragment captured at construction, so it acts as a supplier of that fragment.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail

import androidx.fragment.app.Fragment

class RestaurantDetailFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
