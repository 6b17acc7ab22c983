/*
 * Wraps one fixed fragment as a no-argument function returning that same instance each call.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.fragment.app.Fragment

// Создаёт фрагмент-владельца ViewModel (самого себя)
class OrderDetailFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
