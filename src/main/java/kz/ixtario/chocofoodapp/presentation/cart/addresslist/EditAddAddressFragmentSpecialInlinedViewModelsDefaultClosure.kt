/*
 * Returns the fragment it was built with on every call, serving as a producer of that fragment.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

import androidx.fragment.app.Fragment

class EditAddAddressFragmentSpecialInlinedViewModelsDefaultClosure(
        private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
