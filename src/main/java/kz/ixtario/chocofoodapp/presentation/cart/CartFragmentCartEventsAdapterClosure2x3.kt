/*
 * Forwards a click's view and position unchanged to the fragment's onCartEventDisclaimerClicked.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import android.view.View

internal class CartFragmentCartEventsAdapterClosure2x3(val fragment: CartFragment) :
    (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        fragment.onCartEventDisclaimerClicked(view, position)
    }
}
