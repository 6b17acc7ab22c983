/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import androidx.fragment.app.Fragment

class SuggestAddressBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure(val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
