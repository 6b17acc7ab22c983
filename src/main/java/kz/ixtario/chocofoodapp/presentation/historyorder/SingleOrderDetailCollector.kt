package kz.ixtario.chocofoodapp.presentation.historyorder

import kotlinx.coroutines.flow.FlowCollector
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailState

/**
 * Collects a one-off order detail load: a loaded order gets its service fee and replaces the screen
 * state with the state its status maps to; a failure replaces it with Failed.
 */
internal class SingleOrderDetailCollector(
    private val model: OrderDetailViewModel
) : FlowCollector<Result<OrderDetailResponseItemV2>> {

    override suspend fun emit(value: Result<OrderDetailResponseItemV2>) {
        when (value) {
            is Success -> {
                model.getServiceFee(result = value)
                model.updateState(OrderDetailViewModelGetSingleOrderDetailClosure1x1x1(model, value))
            }
            is Failed -> model.updateState { OrderDetailState.Failed(exception = value.exception) }
            else -> Unit
        }
    }
}
