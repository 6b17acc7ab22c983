/*
 * Suspending state reducer that ignores the incoming state. It replaces that state with one the
 * view model builds from the fetched order detail.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailState

internal class OrderDetailViewModelGetSingleOrderDetailClosure1x1x1(
    private val viewModel: OrderDetailViewModel,
    private val result: Result<OrderDetailResponseItemV2>
) : suspend (OrderDetailState) -> OrderDetailState {
    override suspend fun invoke(state: OrderDetailState): OrderDetailState {
        // Requires a Success result, because the cast throws for a failure before any conversion
        // happens.
        val orderData = (result as Success<OrderDetailResponseItemV2>).data
        return viewModel.convertToProperOrderState(orderData)
    }
}
