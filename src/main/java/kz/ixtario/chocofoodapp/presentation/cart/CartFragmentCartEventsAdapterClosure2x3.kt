package kz.ixtario.chocofoodapp.presentation.cart

import android.view.View
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda that forwards a disclaimer click, with its view and adapter position, to the
 * fragment.
 */
internal class CartFragmentCartEventsAdapterClosure2x3(val fragment: CartFragment) :
    Lambda<Unit>(2), Function2<View, Int, Unit> {
    override fun invoke(view: View, position: Int) {
        fragment.onCartEventDisclaimerClicked(view, position)
    }
}
