/*
 * Captures the cancel-reasons result and, when invoked, passes it unchanged to the effect that
 * opens order cancellation. The handler gets the whole Result, not just the reason list, so it
 * sees both success and failure.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import java.util.ArrayList

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal class OrderDetailViewModelGetCancelOrderReasonsClosure1x1(
    private val reasons: Result<ArrayList<OrderCancelReason>>
) : () -> OrderDetailEffect {
    override fun invoke(): OrderDetailEffect = OrderDetailEffect.TransitionToOrderCancel(reasons)
}
