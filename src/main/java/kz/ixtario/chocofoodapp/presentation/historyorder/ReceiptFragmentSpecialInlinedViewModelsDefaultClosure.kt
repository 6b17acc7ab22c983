/*
 * Returns the fragment it was built with and serves as the producer of the view model store owner.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.fragment.app.Fragment

public class ReceiptFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
