/*
 * Returns the fixed ClearCart effect each time it is invoked.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal object OrderDetailViewModelRepeatOrderClosure1x1 : () -> OrderDetailEffect {

    override fun invoke(): OrderDetailEffect {
        return OrderDetailEffect.ClearCart
    }
}
