/*
 * Supplies a fixed fragment as a () -> Fragment producer, and each call returns the instance
 * captured at construction.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import androidx.fragment.app.Fragment

/**
 * Function that produces Fragment instance
 */
class CheapDeliveryListFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
