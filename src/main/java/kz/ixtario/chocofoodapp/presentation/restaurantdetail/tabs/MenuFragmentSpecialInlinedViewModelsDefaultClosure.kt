/*
 * Supplier that returns the fragment given at construction on every call.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.fragment.app.Fragment

class MenuFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
