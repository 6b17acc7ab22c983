package kz.ixtario.chocofoodapp.presentation.cart

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CartFragment.handleBonusAmount, delivering the observed Int amount to the
 * fragment.
 */
internal class CartFragmentSubscribeForObserversClosure10(container: CartFragment) :
    FunctionReferenceImpl(
        1,
        container,
        CartFragment::class.java,
        "handleBonusAmount",
        "handleBonusAmount(I)V",
        0
    ), kotlin.jvm.functions.Function1<Int, kotlin.Unit> {
    override fun invoke(amount: Int) {
        (this.receiver as CartFragment).handleBonusAmount(amount)
    }
}
