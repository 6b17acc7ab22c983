package kz.ixtario.chocofoodapp.presentation.cart

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CartFragment.handleIncreaseClick; the fragment passed in becomes the receiver
 * that every invoke forwards to.
 */
internal class CartFragmentCartEventsAdapterClosure2x1(
    container: CartFragment,
) : FunctionReferenceImpl(
    1,
    container,
    CartFragment::class.java,
    "handleIncreaseClick",
    "handleIncreaseClick(I)V",
    0
), Function1<Int, Unit> {
    /**
     * The receiver is always the CartFragment given to the constructor, so this cast cannot fail.
     */
    override fun invoke(position: Int) {
        (receiver as CartFragment).handleIncreaseClick(position)
    }
}
