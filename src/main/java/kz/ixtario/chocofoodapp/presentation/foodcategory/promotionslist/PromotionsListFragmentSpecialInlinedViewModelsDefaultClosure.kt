/*
 * Returns the same fragment it was built with each time it is invoked.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import androidx.fragment.app.Fragment

class PromotionsListFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
