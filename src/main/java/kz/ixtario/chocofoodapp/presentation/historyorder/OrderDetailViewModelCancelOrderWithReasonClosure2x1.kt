/*
 * Function object that returns the cancel-order error effect on every call and needs no input.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal object OrderDetailViewModelCancelOrderWithReasonClosure2x1 : () -> OrderDetailEffect {
    override fun invoke(): OrderDetailEffect = OrderDetailEffect.CancelOrderError
}
