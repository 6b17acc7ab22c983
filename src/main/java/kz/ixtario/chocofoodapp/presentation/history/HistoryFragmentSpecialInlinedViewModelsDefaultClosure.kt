/*
 * Returns the captured Fragment unchanged on every call, giving a deferred source for that same
 * fragment.
 */
package kz.ixtario.chocofoodapp.presentation.history

import androidx.fragment.app.Fragment

class HistoryFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
