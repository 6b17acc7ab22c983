/*
 * Adapts a CartFragment into a function taking Result<OrderItemAndOrderCreateResonse>, and each
 * call passes that result unchanged to handleShowCompletionOrder, returning nothing itself.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResonse

internal class CartFragmentSubscribeForObserversClosure14(private val receiver: CartFragment) :
    (Result<OrderItemAndOrderCreateResonse>) -> Unit {
    override fun invoke(p1: Result<OrderItemAndOrderCreateResonse>) {
        receiver.handleShowCompletionOrder(p1)
    }
}
