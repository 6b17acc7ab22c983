package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.extensions.updateValue
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.cart.DecreaseCountFoodUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.selectedcount.DatabaseUpdateSelectedCountByIdUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResponseStormy
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByCurrentAddressSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class CartFragmentViewModel constructor(
    private val decreaseCountFoodUseCaseSuspend: DecreaseCountFoodUseCaseSuspend,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    private val updateUsernameUseCaseSuspend: UpdateUsernameUseCaseSuspend,
    private val databaseUpdateSelectedCountUseCase: DatabaseUpdateSelectedCountByIdUseCaseSuspend,
    private val getCityByCurrentAddressSuspend: GetCityByCurrentAddressSuspend

) : ViewModel() {
    internal val _restaurantState = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    private val _showCompletionStormyOrderEvent =
        MutableLiveData<Event<Result<OrderItemAndOrderCreateResponseStormy>>>()

    private val _showPaymentTypesEvent = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    private val _createOrderStormyV2Event =
        MutableLiveData<Event<Result<OrderCreateResponseStormyV2>>>()
    private val _bonusAmount = MutableLiveData<Int>()

    fun initiateDecreaseFood(cartId: Int) {
        viewModelScope.launch {
            decreaseCountFoodUseCaseSuspend.invoke(
                cartId
            )
        }
    }

    fun initiateSaveCartItemsCount(count: Int) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            "key_cart_count", count
        )
    }

    internal val _totalOrderPrice = MutableLiveData<Int>()
    internal val _cartEventsLiveData =
        MutableLiveData<Result<MutableList<DataHolderCartEvent>>>()

    private val orderingItem = OrderingItem()

    fun onIncreaseCartEventCount(position: Int): Boolean {
        val value = _cartEventsLiveData.value
        // Only the element at position is read; an index past the list end throws, even when the
        // list is not empty. An empty list or a non-Success value yields null, and the call
        // returns false.
        val event = if (value is Success && value.data.isNotEmpty()) value.data[position] else null

        if (event != null) {
            val incrementedCount = event.selectedCount + 1

            // The new count must stay within minLimit..maxLimit inclusive; with selectedCount 3
            // and maxLimit 3, the increase is refused and nothing changes.
            if (incrementedCount <= event.maxLimit && event.minLimit <= incrementedCount) {
                // The stored count is written on the IO dispatcher without being awaited, so the
                // in-memory list and total are updated before the write finishes.
                viewModelScope.launch(Dispatchers.IO) {
                    databaseUpdateSelectedCountUseCase.invoke(event.cartItemDBKey, incrementedCount)
                }

                _cartEventsLiveData.updateValue(
                    CartFragmentViewModelOnIncreaseCartEventCountClosure1x2(position, incrementedCount)
                )
                // The total is recalculated from the event captured before the list update, so its
                // selectedCount is still the old value.
                _totalOrderPrice.updateValue(
                    CartFragmentViewModelOnIncreaseCartEventCountClosure1x3(event)
                )
                // True tells the caller that the count changed; false means the event was missing
                // or the limit was hit, and no state was touched.
                return true
            }
        }
        return false
    }

    fun onDecreaseCartEventCount(position: Int): Boolean {
        val value = _cartEventsLiveData.value
        val event = if (value is Success && value.data.isNotEmpty()) value.data[position] else null

        if (event != null) {
            val decrementedCount = event.selectedCount - 1

            // The same inclusive bounds check as in the increase path; with selectedCount equal to
            // minLimit, the decrease is refused.
            if (decrementedCount <= event.maxLimit && event.minLimit <= decrementedCount) {
                viewModelScope.launch(Dispatchers.IO) {
                    databaseUpdateSelectedCountUseCase.invoke(event.cartItemDBKey, decrementedCount)
                }

                _cartEventsLiveData.updateValue(
                    CartFragmentViewModelOnDecreaseCartEventCountClosure1x2(position, decrementedCount)
                )
                _totalOrderPrice.updateValue(
                    CartFragmentViewModelOnDecreaseCartEventCountClosure1x3(event)
                )
                return true
            }
        }
        return false
    }

    fun showPaymentTypes() {
        val restaurantState = _restaurantState.value
        // Forwards the restaurant result without consuming it, because peek leaves the original
        // event unhandled for its other observers.
        _showPaymentTypesEvent.value = if (restaurantState != null) {
            Event(restaurantState.peek())
        } else {
            Event(
                Failed(
                    Throwable(AppController.errors.generalError)
                )
            )
        }
    }

    fun showCompletionOrderStormy() {
        val createOrderEvent = _createOrderStormyV2Event.value
        // The completion event carries the current orderingItem together with the created order.
        // If no order event exists or the order failed, a generic failure is emitted instead.
        _showCompletionStormyOrderEvent.value = if (createOrderEvent != null) {
            val result = createOrderEvent.peek()
            if (result is Success) {
                Event(
                    Success(
                        OrderItemAndOrderCreateResponseStormy(
                            data1 = orderingItem,
                            data2 = result.data
                        )
                    )
                )
            } else {
                Event(Failed(ChocoGenerecException()))
            }
        } else {
            Event(Failed(ChocoGenerecException()))
        }
    }

    /**
     * This is set only by setNameOfUser; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var name: String

    fun setNameOfUser(name: String) {
        this.name = name

        launchDataLoad {
            updateUsernameUseCaseSuspend.invoke(name)
        }
    }

    fun setPaymentType(paymentType: String) {
        orderingItem.paymentType = paymentType
    }

    fun hasPaymentType(): Boolean {
        // Both null and an empty string count as having no payment type.
        return orderingItem.paymentType.isNullOrEmpty().not()
    }

    fun setCardSaveBoolean(cardSave: String) {
        orderingItem.setCardSaveBoolean(cardSave)
    }

    fun setCardCrypto(crypto: String) {
        orderingItem.setCardCrypto(crypto)
    }

    fun setPaymentData(key: String, value: String) {
        orderingItem.paymentData[key] = value
    }

    fun removePaymentData(key: String) {
        orderingItem.paymentData.remove(key)
    }

    fun setDefaultPaymentProvider() {
        // With a null argument, the provider comes from _availableProvider, which may itself be
        // null.
        setPaymentProvider(paymentProvider = null)
    }

    fun setPaymentProvider(paymentProvider: Provider? = null) {
        if (paymentProvider == null) {
            orderingItem.paymentProvider = _availableProvider.value
        } else {
            orderingItem.paymentProvider = paymentProvider
        }
    }

    fun getBonusAmount_2() {
        // A missing saved value becomes 0; a stored value of a non-Int type fails at the cast.
        _bonusAmount.value = getSharedPreferenceUseCase.initiateGetSavedData(
            "profile_bonus_count",
        ) as Int? ?: 0
    }

    private val _availableProvider = MutableLiveData<Provider>()

    private val _cityByCoordinates = MutableLiveData<CityByCoordinates>()

    // Loads the city for the current address; null when the request fails.
    fun getServiceFee() {
        viewModelScope.launch {
            val result = getCityByCurrentAddressSuspend.invoke()
            if (result is Success) {
                // Assigning .value requires the main thread; viewModelScope.launch defaults to the
                // main dispatcher.
                _cityByCoordinates.value = result.result
            } else {
                _cityByCoordinates.value = null
            }
        }
    }

    /**
     * This does the same work as getServiceFee but suspends the caller until the city is set. The
     * caller must be on the main thread, because the result is assigned through .value.
     */
    internal suspend fun getServiceFeeSuspend() {

        val result = getCityByCurrentAddressSuspend.invoke()
        if (result is Success) {
            _cityByCoordinates.value = result.result
        } else {
            _cityByCoordinates.value = null
        }
    }
}
