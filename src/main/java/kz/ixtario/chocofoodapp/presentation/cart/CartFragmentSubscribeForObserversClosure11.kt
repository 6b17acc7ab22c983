package kz.ixtario.chocofoodapp.presentation.cart

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2

/**
 * Bound reference to CartFragment.handleCreateOrderStormyEvent; it receives the whole Result, so
 * the fragment handles every result state itself.
 */
internal class CartFragmentSubscribeForObserversClosure11(
        cartFragment: CartFragment) :
    FunctionReferenceImpl(
        1,
        cartFragment,
        CartFragment::class.java,
        "handleCreateOrderStormyEvent",
        "handleCreateOrderStormyEvent(Lkz/ixtario/chocofoodapp/core/util/Result;)V",
        0
    ),
    Function1<Result<OrderCreateResponseStormyV2>, Unit> {
    override fun invoke(p1: Result<OrderCreateResponseStormyV2>) {
        (this.receiver as CartFragment).handleCreateOrderStormyEvent(p1)
    }
}
