/*
 * Turns each result from the order detail flow into view-model state. On success it asks the model
 * for the service fee first, then updates state through a closure that holds the model and the
 * response. On failure the state becomes Failed with the exception, and any other result kind
 * changes nothing.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kotlinx.coroutines.flow.FlowCollector

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailState

class OrderDetailCollector(private val model: OrderDetailViewModel) :
    FlowCollector<Result<OrderDetailResponseItemV2>> {

    override suspend fun emit(value: Result<OrderDetailResponseItemV2>) {
        when (value) {
            is Success -> {
                model.getServiceFee(value)
                model.updateState(OrderDetailViewModelGetSingleOrderDetailClosure1x1x1(model, value))
            }

            is Failed -> {
                model.updateState { OrderDetailState.Failed(value.exception) }
            }

            else -> Unit
        }
    }
}
