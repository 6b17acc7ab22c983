package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.ixtario.chocofoodapp.core.extensions.updateValueAsync
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent
import kz.ixtario.chocofoodapp.domain.models.LatestPaymentType
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.domain.models.toOrderItem
import kz.ixtario.chocofoodapp.domain.usecases.api.foods.GetCartEventsDataHoldersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableCardsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetLatestPaymentTypeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.database.GetAllCartItemsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.functions.ordering.InitializeParamsUseCase

class CartFragmentViewModel(
    getAllCartItemsUseCase: GetAllCartItemsUseCase,
    private val getAvailableCardsUseCase: GetAvailableCardsUseCase,
    private val getLatestPaymentTypeUseCase: GetLatestPaymentTypeUseCase,
    private val initializeParamsUseCase: InitializeParamsUseCase,
    private val getCartEventsDataHoldersUseCase: GetCartEventsDataHoldersUseCase
) : ViewModel() {

    /**
     * This is the database-backed flow of cart items, and both the total-price and cart-events
     * pipelines collect it.
     */
    val allCartItems: Flow<List<CartItem>> =
        getAllCartItemsUseCase.invoke()

    private val _resetPaymentType = MutableLiveData<Unit>()

    private val _userBankCards = MutableStateFlow<List<BankCard>>(emptyList())
    private val _latestPaymentData = MutableStateFlow<LatestPaymentType?>(null)
    private val _providerCode = MutableStateFlow("")

    val orderingItem: OrderingItem = OrderingItem()
    internal val _totalOrderPrice = MutableLiveData<Int>()


    internal suspend fun getLatestPaymentData() {
        val resultLatestPaymentData = getLatestPaymentTypeUseCase.invoke()
        if (resultLatestPaymentData is Success) {
            // With several stored types, the one tied to a card is preferred
            if (resultLatestPaymentData.data.size > 1) {
                val latestPaymentCardType =
                    resultLatestPaymentData.data.firstOrNull { it.cardId != null }
                // Stays null when no entry has a cardId, even though several types came back.
                _latestPaymentData.value = latestPaymentCardType
            } else {
                // Reached with a single entry, or with zero. first() throws on an empty Success
                // list.
                _latestPaymentData.value = resultLatestPaymentData.data.first()
            }
        } else if (resultLatestPaymentData is Failed) {
            // On failure the stored type is cleared and _resetPaymentType fires, so observers can
            // drop the payment choice they were showing.
            _latestPaymentData.value = null
            _resetPaymentType.value = Unit
        }

    }

    /**
     * True only when latestType.type is among the restaurant's enabled methods. The bonus flag
     * maps to "balance", so a stored "bonus" string never matches.
     */
    private fun isLatestTypeMatchesWithAvailable(
        latestType: LatestPaymentType,
        availableTypes: Restaurant.PaymentMethods
    ) = buildList {
        if (availableTypes.card) add("card")
        if (availableTypes.cash) add("cash")
        if (availableTypes.bonus) add("balance")
        // Rakhmet may come under either spelling
        if (availableTypes.rakhmet) {
            add("rahmet")
            add("rakhmet")
        }
    }.contains(latestType.type)

    internal suspend fun getUserBankCards() {
        // No provider code means no card request, and the previously stored cards are kept.
        if (_providerCode.value.isEmpty()) return
        val resultUserCards = getAvailableCardsUseCase.invoke(_providerCode.value)
        if (resultUserCards is Success) {
            val responseCards = (resultUserCards.data as BaseResponse<List<BankCard>>).result
            if (responseCards != null) _userBankCards.value = responseCards!!
        }

    }

    private fun initialPaymentMethodsObserving() {
        viewModelScope.launch {
            // collectLatest restarts the handling on every new set of restaurant payment types,
            // dropping the unfinished run.
            restaurantPaymentTypes.asFlow().collectLatest(
                CartFragmentViewModelInitialPaymentMethodsObservingClosure1x1(this@CartFragmentViewModel)
            )
        }
    }


    private fun calculateTotalOrderPriceFromCartItems() {
        viewModelScope.launch {
            // transformLatest cancels the price work for an older cart list when a newer one
            // arrives, so only the latest list sets the total.
            allCartItems.transformLatest(
                CartFragmentViewModelCalculateTotalOrderPriceFromCartItemsInvokeSuspendInlinedFlatMapLatestClosure1x1(this@CartFragmentViewModel)
            ).collect(
                CartFragmentViewModelCalculateTotalOrderPriceFromCartItemsClosure1x2(this@CartFragmentViewModel)
            )
        }
    }

    private fun requestCartEventsOnTotalPriceChange() {
        viewModelScope.launch {
            // collectLatest cancels an in-flight cart-events request once the cart changes again.
            allCartItems.collectLatest(
                CartFragmentViewModelRequestCartEventsOnTotalPriceChangeClosure1x1(this@CartFragmentViewModel)
            )
        }
    }

    internal suspend fun fetchCartEvents(orderingItem: OrderingItem): Result<List<DataHolderCartEvent>> {
        // Building the parameters runs on Dispatchers.Default so the caller's dispatcher is not
        // blocked.
        val parsedParamFoods =
            withContext(Dispatchers.Default) { initializeParamsUseCase.initializeOrderItemsParams(orderingItem) }
        val resultCartEvents =
            getCartEventsDataHoldersUseCase.invoke(ArrayList(parsedParamFoods.toMutableList()))
        if (resultCartEvents is Success) {
            // The total price is updated only on Success. A failed request leaves the previous
            // total in place.
            _totalOrderPrice.updateValueAsync(CartFragmentViewModelFetchCartEventsClosure2x1(resultCartEvents))
        }
        return resultCartEvents
    }

    internal fun extendOrderListWithCartEvents(cartEventsResult: Result<List<DataHolderCartEvent>>) {
        // A result that is not Success leaves orderItemsList unchanged, so cart events are never
        // appended from a failed request.
        if (cartEventsResult !is Success) return
        // When orderItemsList is null, nothing is appended and the list stays null.
        this.orderingItem.orderItemsList?.apply {
            val orderListItems = this.toMutableList()
            val cartEventsMapped = cartEventsResult.data.map { it.toOrderItem() }

            cartEventsMapped.forEach {
                orderListItems.add(it)
            }
            // The list is replaced with a new copy instead of being edited in place. Calling this
            // twice with the same result appends the events twice.
            this@CartFragmentViewModel.orderingItem.orderItemsList = orderListItems
        }
    }
}
