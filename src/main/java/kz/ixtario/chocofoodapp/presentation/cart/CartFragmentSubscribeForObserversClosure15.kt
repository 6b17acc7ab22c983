/*
 * Adapts a CartFragment into a function taking Result<OrderItemAndOrderCreateResponseStormy>, and
 * every call hands the result unchanged to handleShowCompletionStormyOrder, so all handling stays
 * in the fragment.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResponseStormy

internal class CartFragmentSubscribeForObserversClosure15(private val receiver: CartFragment) :
    (Result<OrderItemAndOrderCreateResponseStormy>) -> Unit {
    override fun invoke(p1: Result<OrderItemAndOrderCreateResponseStormy>) {
        receiver.handleShowCompletionStormyOrder(p1)
    }
}
