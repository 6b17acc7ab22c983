/*
 * Returns the same Fragment on every invoke: the one held in thisViewModels.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail

import androidx.fragment.app.Fragment

class AddAddressDetailFragmentSpecialInlinedViewModelsDefaultClosure(
        private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
