/*
 * Holds the result of a receipt fetch and, when invoked, turns its exception into an error-message
 * effect for the order detail screen.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal class OrderDetailViewModelFetchReceiptURLClosure1x3(
    private val result: Result<BaseResponse<OrderReceiptStormyV2>>
) : () -> OrderDetailEffect {
    /**
     * Valid only for a Failed result, because the cast throws for any other result.
     */
    override fun invoke(): OrderDetailEffect =
        OrderDetailEffect.ShowErrorMessage((result as Failed).exception)
}
