/*
 * Wraps the given fragment as a no-argument function that returns that same fragment on every
 * call.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import androidx.fragment.app.Fragment

class SearchMenuFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
