/*
 * Function object that returns an error-message effect with a fixed generic message, whatever the
 * outcome of the receipt request.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal object OrderDetailViewModelFetchReceiptURLClosure1x1 : () -> OrderDetailEffect {
    override fun invoke(): OrderDetailEffect =
        OrderDetailEffect.ShowErrorMessage(Throwable("Что то пошло не так"))
}
