/*
 * Backs an order detail screen. Intents arrive on an unbounded channel and go to one collector
 * started at construction. Order details are fetched once or polled, and convertToProperOrderState
 * maps each one to a screen state by its status; updateState posts that state to LiveData.
 * One-shot effects pass through a second unbounded channel, exposed as a flow. The latest order is
 * kept in a StateFlow and read by the cancel, review, repeat-order and cart actions, so those
 * actions do nothing useful until a detail has been received. The cached city, courier info and
 * the polling job are shared mutable state across these calls.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.database.cart.AddCartItemsWithAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.AvailableReviewsItem
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2
import kz.ixtario.chocofoodapp.domain.models.Receipt
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionValue
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByIdSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailWithIntervalUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderErrorReasonUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderPaymentStatusUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderReceiptStormyUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderReasonsUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetCourierTrackNetworkUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetEtaForOrderUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestStormyV2UseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailState
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    private val addCartItemsWithAdditionalsUseCase: AddCartItemsWithAdditionalsUseCase,
    private val databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCaseSuspend,
    private val getOrderDetail: GetOrderDetailUseCase,
    private val getOrderDetailWithIntervalUseCase: GetOrderDetailWithIntervalUseCase,
    private val clearCartAndAdditionalUseCaseSuspend: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val getCourierTrackNetworkUseCase: GetCourierTrackNetworkUseCase,
    private val etaForOrderUseCase: GetEtaForOrderUseCase,
    private val getOrderPaymentStatusUseCaseSuspend: GetOrderPaymentStatusUseCaseSuspend,
    internal val postSecureRequestStormyV2UseCaseSuspend: PostSecureRequestStormyV2UseCaseSuspend,
    private val getOrderReceiptStormyUseCase: GetOrderReceiptStormyUseCase,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val getOrderReasonsUseCaseSuspend: CancelOrderReasonsUseCaseSuspend,
    private val cancelOrderUseCaseSuspend: CancelOrderUseCaseSuspend,
    private val getCityByIdSuspend: GetCityByIdSuspend,
    private val getOrderErrorReasonUseCase: GetOrderErrorReasonUseCase,
    internal val getCollectionContentUseCase: GetCollectionContentUseCase,
    private val getCollectionsUseCase: GetCollectionsUseCase,
    internal val gson: Gson,
    internal val getFavoriteIdsUseCase: GetFavoriteIdsUseCase
) : ViewModel() {
    companion object : Tagger()

    /**
     * Cached after the first successful city lookup in getServiceFee. Later calls reuse it without
     * comparing city ids, and it stays null after a failed lookup, so the next call tries again.
     */
    private var city: CityByCoordinates? = null
    /**
     * Overwritten on every convertToProperOrderState. It is null when the order has no
     * deliveryRequestId or the tracking call does not return Success.
     */
    var courierInfo: CourierTrackNetworkItem? = null
    /**
     * Holds the single polling job, so startFetchingOrderDetail can cancel an earlier poll before
     * starting a new one.
     */
    private var orderDetailTimerJob: Job? = null

    /**
     * Unlimited capacity means senders never suspend. consumeAsFlow allows only one collection,
     * which handlerIntent starts once from init.
     */
    val intents = Channel<OrderDetailIIntent>(Channel.UNLIMITED)
    /**
     * Starts as Loading so that updateState's non-null assertion always has a value to reduce.
     */
    private val _uiState = MutableLiveData<OrderDetailState>().apply { value = OrderDetailState.Loading }
    val uiState: LiveData<OrderDetailState> = _uiState
    private val _effect: Channel<OrderDetailEffect> = Channel(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to a single collector, and effects sent before anyone
     * collects stay buffered in the channel.
     */
    val effect: Flow<OrderDetailEffect> = _effect.receiveAsFlow()
    /**
     * Used only as a signal. fetchReceiptURL sets its value to null, which still notifies
     * observers.
     */
    private val _isReceiptOld = MutableLiveData<Void>()
    private val isReceiptOld: LiveData<Void> = _isReceiptOld
    /**
     * Null until the first convertToProperOrderState stores an order. Actions read it with
     * fallbacks or return early when it is null.
     */
    internal val _orderDetailV2 = MutableStateFlow<OrderDetailResponseItemV2?>(null)
    val orderDetailV2 = _orderDetailV2.asStateFlow()

    init {
        handlerIntent()
    }

    /**
     * The saved preference is turned into text with toString and parsed with a new Gson instance
     * rather than the injected one; the declared return type allows null.
     */
    fun getCurrentLocale() : AppLocale? {
        val currentLocale = getSharedPreferenceUseCase.initiateGetSavedData(
            "key_app_locale"
        )
        return Gson().fromJsonOrNull(currentLocale.toString(), AppLocale::class.java)
    }

    fun isReceiptOld(): LiveData<Void> = isReceiptOld

    /**
     * Runs in viewModelScope, so intent handling stops when the ViewModel is cleared.
     */
    private fun handlerIntent() {
        viewModelScope.launch {
            intents.consumeAsFlow().collect(
                OrderDetailViewModelHandlerIntentClosure1x1(this@OrderDetailViewModel)
            )
        }
    }

    /**
     * The elvis at the end only fires when rahmetResponse is null, because setEffect returns Unit
     * and let therefore never yields null. There are three outcomes: success with a non-empty
     * innerUrl, a present but failed or URL-less response, or no response at all.
     */
    internal fun handleRahmet(orderPaymentStatusResponse: OrderPaymentStatusResponse){
        orderPaymentStatusResponse.responseBody?.rahmetResponse?.let {rahmet ->
            val innerUrl = rahmet.data?.innerUrl
            if (rahmet.isSuccess() && !innerUrl.isNullOrEmpty()){
                setEffect(OrderDetailViewModelHandleRahmetClosure1x1(innerUrl))
            }else {
                setEffect(OrderDetailViewModelHandleRahmetClosure1x2)
            }
        } ?: setEffect(OrderDetailViewModelHandleRahmetClosure2)
    }

    /**
     * The whole result, success or failure, goes to the effect builder; no branching happens here.
     */
    internal fun getCancelOrderReasons() {
        viewModelScope.launch {
            val result = getOrderReasonsUseCaseSuspend.invoke()
            setEffect(OrderDetailViewModelGetCancelOrderReasonsClosure1x1(result))
        }
    }

    /**
     * Only a Success with non-null data produces an effect; any other result is dropped silently.
     */
    internal fun getReasonsOfOrderCancel(orderCode: Int) {
        viewModelScope.launch {
            getOrderErrorReasonUseCase.invoke(orderCode).takeIf { it is Success }?.also { result ->
                (result as? Success)?.data?.takeIf { it != null }?.also { reasons: ErrorReason ->
                    setEffect { OrderDetailEffect.ShowOrderCancelReason(reasons) }
                }
            }
        }
    }

    /**
     * With no loaded order, an effect is emitted and the method returns before any coroutine
     * starts.
     */
    internal fun cancelOrderWithReason(reason: String, reasonID: Int) {
        val order = orderDetailV2.value?.takeIf { it is OrderDetailResponseItemV2 } ?: kotlin.run {
            setEffect(OrderDetailViewModelCancelOrderWithReasonClosure2x1)
            return
        }
        viewModelScope.launch {
            // The elvis on the final line fires only for non-Success results, since also returns
            // the non-null Success. A Success whose status is not "ok" takes the else branch
            // instead.
            cancelOrderUseCaseSuspend.invoke(order.id, reason).takeIf {
                it is Success
            }?.also {
                when ((it as Success).data.status) {
                    "ok" -> {
                        /*analytics*/
                        AnalyticsEventsHelper.orderCancelComplete(order, reasonID)
                        // After a confirmed cancel the detail is fetched once more, so the new
                        // status reaches the UI through the normal state mapping.
                        getSingleOrderDetail(order.id)
                    }
                    else -> setEffect(OrderDetailViewModelCancelOrderWithReasonClosure1x1x1)
                }
            } ?: setEffect(OrderDetailViewModelCancelOrderWithReasonClosure1x1x2)
        }
    }

    internal fun check3DSecureRequired(orderPaymentStatusResponse: OrderPaymentStatusResponse) {
        viewModelScope.launch {
            OrderDetailViewModelCheck3DSecureRequiredClosure(orderPaymentStatusResponse, this@OrderDetailViewModel).invoke(this)
        }
    }

    /**
     * Waits one second before querying. collectLatest cancels handling of an earlier emission if a
     * newer one arrives, and repay is passed through unchanged.
     */
    internal fun getOrderPaymentStatus(orderId: Int, repay: Boolean) {
        viewModelScope.launch {
            delay(1000)
            getOrderPaymentStatusUseCaseSuspend.invoke(orderId).collectLatest {
                OrderDetailViewModelGetOrderPaymentStatusClosure1x1(this@OrderDetailViewModel, repay).invoke(it)
            }
        }
    }

    /**
     * Both steps run in one coroutine, so the cart is cleared before the current order is added.
     */
    internal fun clearCartAndRepeatOrder() {
        viewModelScope.launch {
            clearCartAndAdditionalUseCaseSuspend.invoke()
            addCurrentOrderToCart()
        }
    }

    /**
     * Missing order fields fall back to String.empty() or 0. For example, before any detail loads,
     * the review transition gets orderID 0 and rating unchanged.
     */
    internal fun leaveReview(rating: Int) {
        val reviews = mutableListOf<AvailableReviewsItem>()
        reviews.add(
            AvailableReviewsItem().apply {
                order_id = orderDetailV2.value?.id ?: 0
                order_code = orderDetailV2.value?.code ?: 0
                restaurant_title = orderDetailV2.value?.orderInfo?.restaurantTitle
                datetime_created = orderDetailV2.value?.dateTimeCreated
            }
        )

        // The builder runs immediately inside setEffect, so it captures orderDetailV2 as it is at
        // call time.
        setEffect {
            OrderDetailEffect.TransitionToReview(
                restId = orderDetailV2.value?.orderInfo?.restaurantId ?: String.empty(),
                orderID = orderDetailV2.value?.id ?: 0,
                restTitle = orderDetailV2.value?.orderInfo?.restaurantTitle ?: String.empty(),
                restImageURL = orderDetailV2.value?.orderInfo?.restaurantImage ?: String.empty(),
                rating = rating
            )
        }
    }

    /**
     * A non-empty cart produces an effect and leaves the cart untouched. Only an empty cart gets
     * the current order added directly; clearCartAndRepeatOrder is the path that empties the cart
     * first.
     */
    internal fun repeatOrder() {
        viewModelScope.launch {
            databaseGetAllCartItemUseCase.invoke().takeIf {
                it.isNotEmpty()
            }?.also {
                setEffect(OrderDetailViewModelRepeatOrderClosure1x1)
            } ?: run {
                addCurrentOrderToCart()
            }
        }
    }

    /**
     * Does nothing when no order is loaded. A result that is neither Success nor Failed emits no
     * effect.
     */
    private suspend fun addCurrentOrderToCart() {
        val orderDetailV2Item = orderDetailV2.value ?: return
        val result = addCartItemsWithAdditionalsUseCase.invoke(orderDetailV2Item)
        if (result is Success) {
            setEffect(OrderDetailViewModelAddCurrentOrderToCartClosure2x1)
        } else if (result is Failed) {
            setEffect(OrderDetailViewModelAddCurrentOrderToCartClosure2x2(result))
        }
    }

    /**
     * Only the first receipt is inspected. FAILED emits an effect; otherwise webkass data emits
     * the receipt effect, and an amount without data signals isReceiptOld. A missing receipt or
     * webkass response does nothing.
     */
    internal fun fetchReceiptURL(orderId: Int) {
        viewModelScope.launch {
            val result = getOrderReceiptStormyUseCase.invoke(orderId)
            if (result is Success) {
                val orderReceiptData = result.data.result as OrderReceiptStormyV2?
                val receipt = orderReceiptData?.receipts?.firstOrNull()
                if (receipt?.status == Receipt.Status.FAILED)
                    setEffect(OrderDetailViewModelFetchReceiptURLClosure1x1)
                else receipt?.response?.webkassResponse?.also {
                    if (it.data != null)
                        // The non-null assertion holds, because reaching this line required
                        // receipts to yield a first element.
                        initiateReceiptEffect((result.data.result as OrderReceiptStormyV2).receipts!!)
                    else if (it.amount != null) {
                        // Setting value directly works because viewModelScope runs on the main
                        // thread.
                        _isReceiptOld.value = null
                    }
                }
            } else if (result is Failed) {
                setEffect(OrderDetailViewModelFetchReceiptURLClosure1x3(result))
            }
        }
    }

    private fun initiateReceiptEffect(receipts: List<Receipt>) {
        setEffect(OrderDetailViewModelInitiateReceiptEffectClosure(receipts))
    }

    /**
     * A single collection with no job tracking, so it is neither cancelled by
     * stopFetchingOrderDetail nor replaces the polling job.
     */
    internal fun getSingleOrderDetail(orderId: Int) {
        viewModelScope.launch {
            getOrderDetail.invoke(orderId).collect(OrderDetailCollector(this@OrderDetailViewModel))
        }
    }

    /**
     * Cancelling first keeps at most one poll per ViewModel. collectLatest drops handling of an
     * older emission when a newer one arrives.
     */
    internal fun startFetchingOrderDetail(orderId: Int) {
        orderDetailTimerJob?.cancel()
        orderDetailTimerJob = viewModelScope.launch {
            getOrderDetailWithIntervalUseCase.invoke(orderId).collectLatest {
                OrderDetailViewModelStartFetchingOrderDetailClosure1x1(this@OrderDetailViewModel).invoke(it)
            }
        }
    }

    /**
     * Returns early when the order has no hermesCityId. A cached city is attached without a
     * network call, which also keeps the fee amount set for the first order. For example, an order
     * with serviceFee 300 sets the fetched city's fee amount to 300.0, and a null fee gives 0.0.
     */
    internal suspend fun getServiceFee(result: Success<OrderDetailResponseItemV2>) {
        val cityId = result.result?.hermesCityId ?: return
        city?.run { result.data.cityByCoordinates = city; return }
        val cityResult = getCityByIdSuspend.invoke(cityId)
        if (cityResult is Success) {
            city = cityResult.data
            city?.serviceFee?.apply {
                // the city's fee takes the amount of the order's own service fee
                amount = (result.result?.serviceFee ?: 0).toDouble()
            }
            result.data.cityByCoordinates = city
        }
    }

    /**
     * The job reference is kept; cancelling it again later from startFetchingOrderDetail does no
     * harm.
     */
    internal fun stopFetchingOrderDetail() {
        orderDetailTimerJob?.cancel()
    }

    /**
     * postValue sets the value later on the main thread, so a second call before then reduces the
     * same old state, and only the last posted value is kept.
     */
    internal suspend fun updateState(reduce: suspend OrderDetailState.() -> OrderDetailState) {
        _uiState.postValue(uiState.value!!.reduce())
    }

    /**
     * The builder is evaluated on the caller's thread before launching, while sending happens in a
     * new coroutine. Because the channel is unlimited, send never waits for a collector.
     */
    internal fun setEffect(builder: () -> OrderDetailEffect) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }

    /**
     * The order is stored before the network calls, so actions see it even if tracking or ETA
     * fail. ETA is requested for every status by the order code, and failures become null.
     * DELIVERED maps to Delivering together with DELIVERING, and only COMPLETED maps to Delivered.
     * PAYMENT_PROCESS maps to TransactionFailed.
     */
    internal suspend fun convertToProperOrderState(orderDetail: OrderDetailResponseItemV2): OrderDetailState {
        _orderDetailV2.value = orderDetail
        courierInfo = orderDetail.deliveryRequestId?.run {
            (getCourierTrackNetworkUseCase.invoke(
                this
            ) as? Success)?.data
        }
        val eta = (etaForOrderUseCase.invoke(orderDetail.code.toString()) as? Success)?.data

        when (orderDetail.status) {
            OrderDetailResponseItemV2.Status.PAYMENT_PROCESS -> {
                return OrderDetailState.TransactionFailed(orderDetail)
            }
            OrderDetailResponseItemV2.Status.NEW,
            OrderDetailResponseItemV2.Status.PROCESS,
            OrderDetailResponseItemV2.Status.RESTAURANT,
            OrderDetailResponseItemV2.Status.IN_RESTAURANT,
            OrderDetailResponseItemV2.Status.CANCELLED_PROCESS,
            OrderDetailResponseItemV2.Status.RESTAURANT_REJECTED,
            OrderDetailResponseItemV2.Status.SENT_TO_DELIVERY -> {
                return OrderDetailState.Created(orderDetail)
            }
            OrderDetailResponseItemV2.Status.APPROVED,
            OrderDetailResponseItemV2.Status.RESTAURANT_ACCEPTED -> {
                return OrderDetailState.Prepare(orderDetail, eta)
            }
            OrderDetailResponseItemV2.Status.DELIVERED,
            OrderDetailResponseItemV2.Status.DELIVERING -> {
                return OrderDetailState.Delivering(orderDetail, courierInfo, eta)
            }
            OrderDetailResponseItemV2.Status.COMPLETED -> {
                return OrderDetailState.Delivered(orderDetail)
            }
            else -> {
                // Every status not listed above is treated as cancelled, and only this branch
                // loads restaurant collections.
                val collections = mutableListOf<DelegateAdapterItem>()
                handleCollections(orderDetail, collections)
                return OrderDetailState.Cancelled(orderDetail, collections)
            }
        }
    }

    /**
     * A missing or non-numeric restaurantId leaves the list empty. coroutineScope waits for any
     * children the closure launches before returning, so that work finishes before the Cancelled
     * state is built.
     */
    private suspend fun handleCollections(
        orderDetail: OrderDetailResponseItemV2,
        differentTypes: MutableList<DelegateAdapterItem>
    ) {
        orderDetail.orderInfo?.restaurantId?.toIntOrNull()?.takeIf {
            it is Int
        }?.also { restaurantId ->
            getCollectionsUseCase.invoke(CollectionValue.ORDER_PAGE, restaurantId).result?.result?.also { collections ->
                coroutineScope {
                    OrderDetailViewModelHandleCollectionsClosure2(collections, this@OrderDetailViewModel, differentTypes, restaurantId).invoke(this)
                }
            }
        }
    }
}
