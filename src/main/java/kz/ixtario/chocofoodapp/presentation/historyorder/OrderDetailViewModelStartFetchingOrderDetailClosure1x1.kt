/*
 * Handles each result of an order-detail fetch. On success it computes the service fee first and
 * then replaces the state with the converted order. On failure it sets a Failed state carrying the
 * exception. Any other Result kind leaves the state untouched.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailState

internal class OrderDetailViewModelStartFetchingOrderDetailClosure1x1(
    private val model: OrderDetailViewModel
) : suspend (Result<OrderDetailResponseItemV2>) -> Unit {

    override suspend fun invoke(result: Result<OrderDetailResponseItemV2>) {
        when (result) {
            is Success -> {
                // Runs before the state update and receives the whole Success wrapper, not only
                // its data.
                model.getServiceFee(result = result)
                // The new state is derived entirely from the fetched order, replacing whatever
                // state was there before.
                model.updateState {
                    model.convertToProperOrderState(orderDetail = result.data)
                }
            }
            is Failed -> {
                model.updateState {
                    OrderDetailState.Failed(exception = result.exception)
                }
            }
            else -> Unit
        }
    }
}
