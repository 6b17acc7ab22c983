package kz.ixtario.chocofoodapp.presentation.cart

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CartFragment.enableProceedButton, used as a Boolean observer callback.
 */
internal class CartFragmentSubscribeForObserversClosure(
    cartFragment: CartFragment
) : FunctionReferenceImpl(
    1,
    cartFragment,
    CartFragment::class.java,
    "enableProceedButton",
    "enableProceedButton(Z)V",
    0
), Function1<Boolean, Unit> {
    override fun invoke(enable: Boolean) {
        (this.receiver as CartFragment).enableProceedButton(enable)
    }
}
