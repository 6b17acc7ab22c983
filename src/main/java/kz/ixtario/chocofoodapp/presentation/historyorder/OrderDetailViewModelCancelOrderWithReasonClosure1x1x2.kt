/*
 * Function object that returns the cancel-order error effect on every call and needs no input.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal object OrderDetailViewModelCancelOrderWithReasonClosure1x1x2 : () -> OrderDetailEffect {
    override fun invoke(): OrderDetailEffect = OrderDetailEffect.CancelOrderError
}
