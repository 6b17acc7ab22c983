/*
 * Backs an order-history detail screen and publishes each outcome through LiveData, wrapped in
 * Event. getOrderDetail loads the order, then adds the delivery order and the restaurant's
 * delivery cost to that same object before publishing it. cancelOrder, repeatOrder, getOrderCode,
 * getRestID and getStatus all read the last published order through peek. If none has been
 * published, they return early or fall back to defaults, so getOrderDetail should run first.
 * Collections are loaded separately for the order's restaurant, whose id must parse as an Int.
 */
package kz.ixtario.chocofoodapp.presentation.history

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.database.cart.AddCartItemsWithAdditionalsUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.models.collections.CollectionValue
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteIdsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderDetailUseCaseSuspendV2
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderErrorReasonUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.order.GetOrderPaymentStatusUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CancelOrderUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.GetDeliveryOrderUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantDeliveryCostUseCase
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

@HiltViewModel
class HistorySingleViewModel @Inject constructor(
    private val getOrderDetail: GetOrderDetailUseCaseSuspendV2,
    private val getCollectionsUseCase: GetCollectionsUseCase,
    internal val getCollectionContentUseCase: GetCollectionContentUseCase,
    private val getDeliveryOrderUseCaseSuspend: GetDeliveryOrderUseCaseSuspend,
    internal val gson: Gson,
    internal val getFavoriteIdsUseCase: GetFavoriteIdsUseCase,
    private val getOrderErrorReasonUseCase: GetOrderErrorReasonUseCase,
    private val databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCaseSuspend,
    private val clearCartAndAdditionalUseCaseSuspend: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val addCartItemsWithAdditionalsUseCase: AddCartItemsWithAdditionalsUseCase,
    private val paymentStatusUseCaseSuspend: GetOrderPaymentStatusUseCaseSuspend,
    private val cancelOrderUseCaseSuspend: CancelOrderUseCaseSuspend,
    private val freedomUserUseCase: FreedomUserUseCase,
    private val getRestaurantDeliveryCostUseCase: GetRestaurantDeliveryCostUseCase
) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _orderDetail = MutableLiveData<Event<Result<OrderDetailResponseItemV2>>>()
    val orderDetail: LiveData<Event<Result<OrderDetailResponseItemV2>>> = _orderDetail

    private val _collections = MutableLiveData<Event<List<DelegateAdapterItem>>>()
    val collections: LiveData<Event<List<DelegateAdapterItem>>> = _collections

    private val _errorReason = MutableLiveData<Event<Result<ErrorReason>>>()
    val errorReason: LiveData<Event<Result<ErrorReason>>> = _errorReason

    private val _repeatOrder = MutableLiveData<Event<Result<Unit>>>()
    val repeatOrder: LiveData<Event<Result<Unit>>> = _repeatOrder

    /**
     * Unlike the other backing fields this one is internal, so code elsewhere in the module can
     * write it. getPaymentStatus hands this ViewModel to its collector.
     */
    internal val _paymentStatus = MutableLiveData<Event<Result<BaseResponse<OrderPaymentStatusResponse>?>>>()
    val paymentStatus: LiveData<Event<Result<BaseResponse<OrderPaymentStatusResponse>?>>> = _paymentStatus

    private val _cancelOrder = MutableLiveData<Event<Result<BaseResponse<String>>>>()
    val cancelOrder: LiveData<Event<Result<BaseResponse<String>>>> = _cancelOrder

    private val _freedomData = MutableLiveData<Event<Result<FreedomUser>>>()
    val freedomData: LiveData<Event<Result<FreedomUser>>> = _freedomData

    /**
     * Enrichment runs one step after another in a single coroutine, so observers receive the order
     * only once both optional lookups have finished.
     */
    fun getOrderDetail(id: Int) {
        viewModelScope.launch {
            val result = getOrderDetail.invoke(id)

            // A failed or non-Success result is published unchanged, and neither lookup runs.
            if (result !is Success) {
                _orderDetail.value = Event(result); return@launch
            }

            val orderDetail = result.data

            val deliveryRequestId = orderDetail.deliveryRequestId
            // A null or empty id, for example "", skips the delivery-order call and leaves
            // deliveryOrder as the loaded value set it.
            if (!deliveryRequestId.isNullOrEmpty()) {
                // The order object is changed in place rather than copied before publishing.
                orderDetail.deliveryOrder =
                    getDeliveryOrderUseCaseSuspend(deliveryRequestId).result
            }

            // A null orderInfo or restaurantId, or an empty id, leaves maxCost untouched.
            orderDetail.orderInfo?.restaurantId?.let { restaurantId ->
                if (restaurantId.isNotEmpty()) {
                    orderDetail.maxCost = getRestaurantDeliveryCostUseCase(restaurantId)
                }
            }


            _orderDetail.value = Event(Success(orderDetail))
        }
    }

    /**
     * collectLatest cancels handling of an earlier emission when a newer one arrives, so only the
     * latest status is fully processed.
     */
    fun getPaymentStatus(orderID: Int) {
        viewModelScope.launch {
            paymentStatusUseCaseSuspend.invoke(orderID)
                .collectLatest(HistorySingleViewModelGetPaymentStatusClosure1x1(this@HistorySingleViewModel))
        }

    }

    /**
     * Publishes an empty list when getCollectionInner bails out early, so observers always get a
     * value.
     */
    fun getCollection(orderDetail: OrderDetailResponseItemV2) {
        viewModelScope.launch {
            _collections.value = Event(getCollectionInner(orderDetail))
        }
    }

    fun getErrorReason(orderID: Int) {
        viewModelScope.launch {
            _errorReason.value = Event(getOrderErrorReasonUseCase.invoke(orderID))
        }
    }

    /**
     * Clearing and adding run in order inside one coroutine, so the items added afterwards are
     * never wiped by the clear.
     */
    fun repeatOrder() {
        viewModelScope.launch {

            val cartItems = databaseGetAllCartItemUseCase()

            // An empty cart skips the clear call.
            if (cartItems.isNotEmpty()) {
                clearCartAndAdditionalUseCaseSuspend(true)
            }
            addCurrentOrderToCart()

        }
    }

    fun cancelOrder() {
        // Returns without launching anything when no order detail has been published or it carries
        // no result, so _cancelOrder is then never set.
        val orderId = _orderDetail.value?.peek()?.result?.id ?: return

        viewModelScope.launch {
            // The cancellation reason is a fixed text and is not taken from the user.
            _cancelOrder.value = Event(cancelOrderUseCaseSuspend.invoke(orderId, "Хочу изменить заказ"))
        }

    }


    /**
     * Falls back to 0 when no order is loaded or the order has no code.
     */
    fun getOrderCode(): Int {
        val orderDetail = _orderDetail.value?.peek()?.result
        return orderDetail?.code ?: 0
    }

    /**
     * Null when no order is loaded or the order lacks orderInfo.
     */
    fun getRestID(): String? {
        val orderDetail = _orderDetail.value?.peek()?.result
        return orderDetail?.orderInfo?.restaurantId
    }

    /**
     * Falls back to an empty string when the order or its status is missing.
     */
    fun getStatus(): String {
        val orderDetail = _orderDetail.value?.peek()?.result

        return orderDetail?.status?.value ?: ""
    }

    /**
     * With no loaded order this returns silently and leaves _repeatOrder unchanged, so a
     * repeatOrder call then produces no event.
     */
    private suspend fun addCurrentOrderToCart() {
        val orderDetail = _orderDetail.value?.peek()?.result ?: return

        _repeatOrder.value = Event(addCartItemsWithAdditionalsUseCase.invoke(orderDetail))

    }

    /**
     * Every missing or unparsable step yields an empty list instead of an error. For example, a
     * restaurantId of "abc" fails toIntOrNull and returns emptyList().
     */
    private suspend fun getCollectionInner(orderDetail: OrderDetailResponseItemV2): List<DelegateAdapterItem> {
        val items = mutableListOf<DelegateAdapterItem>()
        val resultRestaurantId = orderDetail.orderInfo?.restaurantId ?: return emptyList()

        val restID = resultRestaurantId.toIntOrNull() ?: return emptyList()

        // The use case result is unwrapped twice: the outer result first, then the collection list
        // inside it.
        val collectionData = getCollectionsUseCase(CollectionValue.ORDER_PAGE, restID)
            .result ?: return emptyList()

        val collections = collectionData.result ?: return emptyList()

        // Fills items with the collections' content
        coroutineScope(
            HistorySingleViewModelGetCollectionInnerClosure2(collections, this, items, restID)
        )

        // coroutineScope suspends until every child coroutine started in its block has finished,
        // so items is complete when returned.
        return items
    }



    /**
     * Publishes whatever Result the use case returns, success or failure, without checking it.
     */
    fun getFreedomUser() {
        viewModelScope.launch {
            _freedomData.value = Event(freedomUserUseCase.invoke())
        }
    }

}
