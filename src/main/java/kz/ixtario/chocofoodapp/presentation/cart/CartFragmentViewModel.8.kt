package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.OrderItem
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByCoordinatesSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.promocode.ValidatePromocodeUseCase

class CartFragmentViewModel(
    private val validatePromocodeUseCase: ValidatePromocodeUseCase,
    private val databaseAddCartItemUseCaseSuspend: DatabaseAddCartItemUseCaseSuspend,
    private val getCityByCoordinatesSuspend: GetCityByCoordinatesSuspend,
) : ViewModel() {

    companion object {
        private const val DEFAULT_CASH_LIMIT = 10_000
    }

    private val _cashLimit = MutableLiveData(DEFAULT_CASH_LIMIT)
    private val orderingItem: OrderingItem = OrderingItem()

    val checkCashLimitEvent: LiveData<Event<Result<RemoteConfigsItem>>>
        get() = getRemoteConfigsState

    internal fun setAddressProperties(addressItem: AddressItem) {
        // A server_ID of 0 keeps the previously set addressId. All the other fields are
        // overwritten even when they are null.
        if (addressItem.server_ID != 0) orderingItem.addressId = addressItem.server_ID
        orderingItem.street = addressItem.street
        orderingItem.building = addressItem.building
        orderingItem.floor = addressItem.floor
        orderingItem.entrance = addressItem.entrance
        orderingItem.apartment = addressItem.apartment
        orderingItem.latitude = addressItem.lat.toString()
        orderingItem.longitude = addressItem.lon.toString()
        orderingItem.addressComentary = addressItem.comment
    }

    private fun setUserProfileProperties(userProfile: UserProfile) {
        // Null or empty profile fields never overwrite values already on the order.
        if (!userProfile.firstname.isNullOrEmpty()) {
            orderingItem.username = userProfile.firstname
        }
        if (!userProfile.phone.isNullOrEmpty()) {
            orderingItem.phone = userProfile.phone
        }
    }

    internal fun setRestaurantProperties(complexRestaurant: ComplexRestaurant) {
        orderingItem.restaurantTitle = complexRestaurant.restaurant.title
        orderingItem.restaurantSlug = complexRestaurant.restaurant.pk
    }

    private fun observeCurrentAddress() {
        viewModelScope.launch {
            // collectLatest cancels the handler for the previous address when a new one is
            // emitted.
            currentAddress.asFlow().collectLatest(CartFragmentViewModelObserveCurrentAddressClosure1x1(this@CartFragmentViewModel))
        }
    }

    private fun observeAllCartToInitializeOrderFoods() {
        viewModelScope.launch {
            allCartItems.collectLatest(CartFragmentViewModelObserveAllCartToInitializeOrderFoodsClosure1x1(this@CartFragmentViewModel))
        }
    }

    private fun observeRestForDelivery() {
        viewModelScope.launch {
            restaurantState.asFlow().collectLatest(CartFragmentViewModelObserveRestForDeliveryClosure1x1(this@CartFragmentViewModel))
        }
    }

    internal fun getDeliveryPrice(event: Event<Result<ComplexRestaurant>>) {
        val peekData = event.peek()
        if (peekData is Success) {
            // peek() reads the event without consuming it, so other observers still receive it.
            // Before orderPrice has emitted, the delivery price is 0. Non-Success events leave the
            // previous delivery price untouched.
            orderingItem.delivery_price = orderPrice.value?.let { peekData.data.getOrderDeliveryPrice(it) }
                ?: 0
        }
    }

    /**
     * flatMapLatest drops the price computation for an older cart list as soon as a newer list
     * arrives.
     */
    private val orderPrice: LiveData<Int> = allCartItems
        .flatMapLatest(::getOrderPrice)
        .asLiveData()

    internal fun getOrderPrice(cartItems: List<CartItem>): Flow<Int> = flow(CartFragmentViewModelGetOrderPriceClosure(cartItems, this))

    /**
     * The whole order list is rebuilt on each call, so removed cart items disappear from the
     * order. Additionals are copied only when non-empty; otherwise OrderItem keeps its own
     * default.
     */
    internal fun initializeOrderFoods(cartItems: List<CartItem>) {
        val orderFoods: MutableList<OrderItem> = ArrayList()
        for (item in cartItems) {
            val orderFood = OrderItem()
            if (item.additionalsArrayList.isNotEmpty()) {
                orderFood.additionals = item.additionalsArrayList
            }
            orderFood.foodId = item.idDish
            orderFood.count = item.selectedCount
            orderFood.foodTitle = item.title.toString()
            orderFoods.add(orderFood)
        }
        orderingItem.orderItemsList = orderFoods
    }

    /**
     * return@launchDataLoad leaves only the block, so _loading is still reset to false afterwards.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false
        }
    }

    // Only cash payments are limited; the limit comes from the remote config's verAppMandatoryAndroid value.
    internal fun isCashLimitReached(orderPrice: Int) {
        // Any payment type other than "cash" clears the flag, whatever the price.
        val isCashPayment = orderingItem.paymentType == "cash"
        if (isCashPayment) {
            // The threshold falls back to DEFAULT_CASH_LIMIT when no config event exists, it is
            // not a Success, or its value is not an integer. _cashLimit always records the
            // threshold actually used. The comparison is strict: at a limit of 10_000, a price of
            // 10_000 passes and 10_001 is over the limit.
            _isCashLimitReached.value = orderPrice > ((checkCashLimitEvent.value?.peek() as? Success<RemoteConfigsItem>)
                ?.data?.verAppMandatoryAndroid?.toIntOrNull() ?: DEFAULT_CASH_LIMIT)
                .also { _cashLimit.value = it }
        } else {
            _isCashLimitReached.value = false
        }
    }

    val isCashLimitReached: LiveData<Boolean> get() = _isCashLimitReached

    private val _isCashLimitReached = MutableLiveData<Boolean>()

    fun validatePromocode() {
        launchDataLoad {
            val address = currentAddress.value ?: return@launchDataLoad
            // The address must carry both coordinates. A null lat or lon throws before any
            // promocode request is made.
            val cityResult = getCityByCoordinatesSuspend(address.lat!!, address.lon!!)
            // A city lookup result that is neither Failed nor Success clears the message to null.
            when (cityResult) {
                is Failed -> {
                   cityResult.exception.message?.let { errorMessage ->
                       _validatePromo.value = errorMessage
                   }
                }
                is Success -> {
                    // With no chosen promo or no code, nothing is sent and the message is left
                    // unchanged.
                    val promo = _choosenPromo.value ?: return@launchDataLoad
                    val result =  validatePromocodeUseCase.invoke(
                            promo.code ?: return@launchDataLoad,
                            orderingItem.restaurantSlug ?: "",
                            orderingItem.dishes_price?.toInt() ?: 0,
                            cityResult.result?.id ?: 0,
                    )
                    // A successful validation leaves _validatePromo as it was. Only a failure
                    // carrying a message updates it.
                    when (result) {
                        is Failed -> {
                            result.exception.message?.let { errorMessage ->
                                _validatePromo.value = errorMessage
                            }
                        }
                        else -> {}
                    }
                }
                else -> _validatePromo.value = null
            }
        }
    }

    private val _choosenPromo = MutableLiveData<PromocodeV2>()

    private val _validatePromo = MutableLiveData<String>()
    private val _loading = MutableLiveData<Boolean>()

    fun initiateAddSimpleFoodToCart(food: Food, complexRestaurant: ComplexRestaurant?) {
        // Without a restaurant, nothing is added to the cart.
        complexRestaurant ?: return
        viewModelScope.launch {
            // The database write runs in viewModelScope, so it is cancelled if the ViewModel is
            // cleared first.
            val cartItem = initiateCartItemFromSimpleFood(food, complexRestaurant)
            databaseAddCartItemUseCaseSuspend.invoke(cartItem)
        }
    }
}
