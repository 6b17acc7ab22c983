/*
 * Backs an order-tracking screen by exposing a repeating order-detail flow and caching identifiers
 * from each emission. It also loads cancel reasons and submits cancellations through suspend use
 * cases, posting each result to LiveData wrapped in an Event. Cancellation reads the cached order
 * id, so the detail flow must have been collected and must have emitted first.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.order.OrderCancelReason
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailWithIntervalUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderReasonsUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetEtaForOrderUseCase

@HiltViewModel
class TrackOrderViewModel @Inject constructor(
    private val getOrderDetail: GetOrderDetailUseCase,
    private val getOrderDetailWithIntervalUseCase: GetOrderDetailWithIntervalUseCase,
    private val etaForOrderUseCase: GetEtaForOrderUseCase,
    private val getOrderReasonsUseCaseSuspend: CancelOrderReasonsUseCaseSuspend,
    private val cancelOrderUseCaseSuspend: CancelOrderUseCaseSuspend
) : ViewModel() {
    var orderCode: Int = 0
        private set
    /**
     * Stays 0 until a collected emission carries a result id, and cancelOrderWithReason sends
     * whatever value it holds at call time.
     */
    private var orderID: Int = 0
    var restID: String? = null
        private set

    /**
     * The flow is cold, so caching happens only while a caller collects it, once per emission; an
     * emission with a null result resets code and id to 0 and restID and orderDetail to null.
     */
    fun getOrderDetail(id: Int): Flow<Result<OrderDetailResponseItemV2>> {
        // Cache the latest order identifiers from each emission and pass it through unchanged
        return getOrderDetailWithIntervalUseCase(id).map {
            orderCode = it.result?.code ?: 0
            orderID = it.result?.id ?: 0
            restID = it.result?.orderInfo?.restaurantId
            orderDetail = it.result
            it
        }
    }

    var orderDetail: OrderDetailResponseItemV2? = null
        private set

    /**
     * Each completed call replaces the value with a new Event wrapping the returned Result.
     */
    private val _cancelReasons: MutableLiveData<Event<Result<List<OrderCancelReason>>>> =
        MutableLiveData()
    val cancelReasons: LiveData<Event<Result<List<OrderCancelReason>>>>
        get() = _cancelReasons

    private val _cancelOrderEvent: MutableLiveData<Event<Result<BaseResponse<String>>>> =
        MutableLiveData()
    val cancelOrderEvent: LiveData<Event<Result<BaseResponse<String>>>>
        get() = _cancelOrderEvent


    /**
     * viewModelScope runs on the main dispatcher, so setting value directly is allowed, and the
     * launch is cancelled when the ViewModel is cleared.
     */
    fun getCancelOrderReasons() {
        viewModelScope.launch {
            _cancelReasons.value = Event(getOrderReasonsUseCaseSuspend.invoke())
        }
    }

    /**
     * Sends the cached orderID with the reason; if no detail has been seen yet, that id is 0.
     */
    fun cancelOrderWithReason(reason: String, reasonID: Int) {
        viewModelScope.launch {
            _cancelOrderEvent.value = Event(cancelOrderUseCaseSuspend.invoke(orderID, reason))
        }
    }

    companion object: Tagger()


}
