/*
 * Forwards each receipt result to ReceiptFragment.handleCheck. The stored receiver is cast to
 * ReceiptFragment on every call, so a receiver of any other type throws.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2

internal class ReceiptFragmentObserveViewModelsClosure(
    private val receiver: Any
) : Function1<Result<BaseResponse<OrderReceiptStormyV2>>, Unit> {
    override fun invoke(result: Result<BaseResponse<OrderReceiptStormyV2>>) {
        (receiver as ReceiptFragment).handleCheck(result)
    }
}
