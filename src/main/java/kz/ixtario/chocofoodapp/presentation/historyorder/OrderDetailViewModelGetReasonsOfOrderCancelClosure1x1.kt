/*
 * Turns a successful error-reason lookup into the effect that shows why an order was cancelled,
 * passing the reason data on as it is.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal class OrderDetailViewModelGetReasonsOfOrderCancelClosure1x1(
    private val result: Result<ErrorReason>
) : () -> OrderDetailEffect {
    /**
     * Valid only for a Success result, because the cast throws otherwise.
     */
    override fun invoke(): OrderDetailEffect =
        OrderDetailEffect.ShowOrderCancelReason((result as Success).data)
}
