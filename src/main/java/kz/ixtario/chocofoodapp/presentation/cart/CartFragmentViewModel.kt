/*
 * Drives the cart screen: it collects the local cart flow and the current address, keeps one
 * mutable orderingItem in step with them, and posts results to LiveData and StateFlow fields that
 * the screen observes. The init block starts long-lived collectors on allCartItems that rebuild
 * the order's food items, work out the dishes' total and fetch cart events; those events are then
 * appended to the order list and added to that total. Payment selection is a chain: the provider
 * code from the API, the restaurant's accepted methods, the latest payment type and the saved
 * cards are read in that order before autoSelectPaymentMethod writes type, provider and card data
 * into orderingItem. proceedOrder sends orderingItem exactly as the setters left it, and
 * showCompletionOrderStormy pairs it with the create-order result. Promo codes, upsell
 * suggestions, remote cart restore and payment SDK helpers post to their own fields, and many
 * requests run through launchDataLoad, which toggles the loading flag.
 */
package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.LiveData
import android.content.Intent
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.extensions.updateValue
import kz.ixtario.chocofoodapp.core.extensions.updateValueAsync
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.ProviderCreator
import kz.ixtario.chocofoodapp.core.payment_provider.impl.CashProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.RahmetProvider
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.ChocoJSONException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseFlow
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItem
import kz.ixtario.chocofoodapp.domain.models.OrderItem
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.remote_cart.RemoteCart
import kz.ixtario.chocofoodapp.domain.models.restaurant.InputForUpsale
import kz.ixtario.chocofoodapp.domain.models.restaurant.UpsaleRestaurantId
import kz.ixtario.chocofoodapp.domain.models.toOrderItem
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import org.json.JSONException
import org.json.JSONObject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DecreaseCountFoodUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.IncreaseCountFoodUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.selectedcount.DatabaseUpdateSelectedCountByIdUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Charity
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.models.LatestPaymentType
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.PaymentType
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResonse
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResponseStormy
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartGetUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByCoordinatesSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByCurrentAddressSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.foods.GetCartEventsDataHoldersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CharityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CreateOrderHermesStormyV2UseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.promocode.ActivatePromocodeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.promocode.GetAllPromocodesShtormyUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.promocode.ValidatePromocodeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtendedSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsCloseTimeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetUpsaleRestaurants
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableCardsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableProvidersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetLatestPaymentTypeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.IokaAccessTokenUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.LanraLiaSignatureUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UpdateUsernameUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.functions.ordering.InitializeParamsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo
import kotlin.Unit

/**
 * ViewModel of the cart screen: holds the cart, payment and order state that the
 * screen observes.
 */
@HiltViewModel
class CartFragmentViewModel @Inject constructor(
    databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCaseFlow,
    private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val increaseCountFoodUseCaseSuspend: IncreaseCountFoodUseCaseSuspend,
    private val decreaseCountFoodUseCaseSuspend: DecreaseCountFoodUseCaseSuspend,
    internal val getRestaurantUseCase: GetRestaurantUseCaseSuspendable,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    private val getProfileUseCase: UserProfileUseCaseSuspend,
    private val updateUsernameUseCaseSuspend: UpdateUsernameUseCaseSuspend,
    getCurrentAddressUseCase: GetCurrentAddressFlow,
    private val sendFcmTokenSuspend: SendFcmTokenSuspend,
    private val createOrderHermesStormyV2UseCaseSuspend: CreateOrderHermesStormyV2UseCaseSuspend,
    private val postSecureRequestUseCaseSuspend: PostSecureRequestUseCaseSuspend,
    private val getRemoteConfigsUseCaseSuspend: GetRemoteConfigsUseCaseSuspend,
    private val getAllPromocodesShtormyUseCase: GetAllPromocodesShtormyUseCase,
    private val getAvailableProvidersUseCase: GetAvailableProvidersUseCase,
    private val validatePromocodeUseCase: ValidatePromocodeUseCase,
    private val getAvailableCardsUseCase: GetAvailableCardsUseCase,
    private val getLatestPaymentTypeUseCase: GetLatestPaymentTypeUseCase,
    internal val getRestaurantExtendedSuspend: GetRestaurantExtendedSuspend,
    private val databaseAddCartItemUseCaseSuspend: DatabaseAddCartItemUseCaseSuspend,
    private val getUpsaleRestaurants: GetUpsaleRestaurants,
    private val getCityByCoordinatesSuspend: GetCityByCoordinatesSuspend,
    private val databaseUpdateSelectedCountUseCase: DatabaseUpdateSelectedCountByIdUseCaseSuspend,
    private val getCartEventsDataHoldersUseCase: GetCartEventsDataHoldersUseCase,
    private val initializeParamsUseCase: InitializeParamsUseCase,
    private val iokaAccessTokenUseCase: IokaAccessTokenUseCase,
    private val lanraLiaSignatureUseCase: LanraLiaSignatureUseCase,
    private val getCityByCurrentAddressSuspend: GetCityByCurrentAddressSuspend,
    private val getCartUseCase: CartGetUseCase,
    private val gson: Gson,
    private val addAdditionalUseCaseSuspend: DatabaseAddAdditionalUseCaseSuspend,
    private val getRestaurantsCloseTimeUseCase: GetRestaurantsCloseTimeUseCase,
    private val charityUseCase: CharityUseCase,
    private val freedomUserUseCase: FreedomUserUseCase,
    private val activatePromocodeUseCase: ActivatePromocodeUseCase,
) : ViewModel() {
    // Constants for the requests below: NATIVE_TARGET_ID is parsed to an Int as the upsell target,
    // UPSALE_LIMIT is sent as the upsell request's limit, UPSALE_CLIENT_APP is the remote config
    // client app id whose flag picks the upsell source, and MAX_UPSALE_COUNT caps the shuffled
    // fallback list.
    private companion object : Tagger() {
        const val NATIVE_TARGET_ID = "5"

        const val UPSALE_LIMIT = 20
        const val UPSALE_CLIENT_APP = 15
        const val MAX_UPSALE_COUNT = 6
        /**
         * Cash limit used by isCashLimitReached when the cash-limit config is missing, failed or
         * not a whole number.
         */
        private const val DEFAULT_CASH_LIMIT = 10_000
    }

    // Consecutive identical cart lists are dropped, so the collectors started in init do not
    // recompute order items, prices or cart events when the database re-emits an unchanged cart.
    private val allCartItems = databaseGetAllCartItemUseCase().distinctUntilChanged()

    fun getAllCartItems(): Flow<List<CartItem>> = allCartItems

    // Null until the address flow first emits, and validatePromocode returns early while it is
    // null. observeCurrentAddress keeps this LiveData observed, which keeps the underlying flow
    // collected.
    val currentAddress = getCurrentAddressUseCase().asLiveData()

    private val _userProfileState = MutableLiveData<Event<Result<UserProfile>>>()
    val userProfileState: LiveData<Event<Result<UserProfile>>> = _userProfileState

    // Collected by observeRestForDelivery and read through peek() by showPaymentTypes; it stays
    // empty until a restaurant result is posted.
    internal val _restaurantState = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val restaurantState: LiveData<Event<Result<ComplexRestaurant>>> = _restaurantState

    private val _showPaymentTypesEvent = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val showPaymentTypesEvent: LiveData<Event<Result<ComplexRestaurant>>> = _showPaymentTypesEvent

    private val _showActivePromo = MutableLiveData<Event<PromocodeV2>>()
    val showActivePromo: LiveData<Event<PromocodeV2>> = _showActivePromo

    private val _showCompletionOrderEvent = MutableLiveData<Event<Result<OrderItemAndOrderCreateResonse>>>()
    val showCompletionOrderEvent: LiveData<Event<Result<OrderItemAndOrderCreateResonse>>> = _showCompletionOrderEvent

    private val _showCompletionStormyOrderEvent = MutableLiveData<Event<Result<OrderItemAndOrderCreateResponseStormy>>>()
    val showCompletionStormyOrderEvent: LiveData<Event<Result<OrderItemAndOrderCreateResponseStormy>>> = _showCompletionStormyOrderEvent

    // Holds the last create-order result; showCompletionOrderStormy reads it through peek().
    private val _createOrderStormyV2Event =
        MutableLiveData<Event<Result<OrderCreateResponseStormyV2>>>()
    val createOrderStormyV2Event: LiveData<Event<Result<OrderCreateResponseStormyV2>>> = _createOrderStormyV2Event

    internal val _foodFromCartItemResultLiveData = MutableLiveData<Food>()
    val foodFromCartItemResultLiveData: MutableLiveData<Food> = _foodFromCartItemResultLiveData

    private val _postSecureRequestEvent = MutableLiveData<Event<Result<SecureRequestItem>>>()
    val postSecureRequestEvent: LiveData<Event<Result<SecureRequestItem>>> = _postSecureRequestEvent

    private val _isActivePromoAvailableEvent = MutableLiveData<Event<Boolean>>()
    val isActivePromoAvailableEvent: LiveData<Event<Boolean>> = _isActivePromoAvailableEvent

    private val _isActivePromoAvailableCheckEvent = MutableLiveData<Event<Boolean>>()
    val isActivePromoAvailableCheckEvent: LiveData<Event<Boolean>> = _isActivePromoAvailableCheckEvent

    internal val _clearFieldsEvent = MutableLiveData<Event<Boolean>>()
    val clearFieldsEvent: LiveData<Event<Boolean>> = _clearFieldsEvent

    private val _processPaymentStatusEvent = MutableLiveData<Event<Result<Unit>>>()
    val processPaymentStatusEvent: LiveData<Event<Result<Unit>>> = _processPaymentStatusEvent

    // Filled by checkCashLimit. isCashLimitReached reads its peeked value, so a check made before
    // the config arrives uses the default limit.
    private val _checkCashLimitEvent = MutableLiveData<Event<Result<RemoteConfigsItem>>>()
    val checkCashLimitEvent: LiveData<Event<Result<RemoteConfigsItem>>> = _checkCashLimitEvent

    private val _remoteConfig = MutableLiveData<Event<Result<RemoteConfigsItem>>>()
    val remoteConfig: LiveData<Event<Result<RemoteConfigsItem>>> = _remoteConfig

    // The chosen promo object; choosePromo keeps it in step with orderingItem.promocode, and
    // validatePromocode and showActivePromo read it.
    private val _choosenPromo = MutableLiveData<PromocodeV2>()
    val choosenPromo: LiveData<PromocodeV2> = _choosenPromo

    // Raised and lowered only by launchDataLoad; see there for how overlapping loads affect it.
    private val _loading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = _loading

    private val _bonusAmount = MutableLiveData<Int>()
    val bonusAmount: LiveData<Int> = _bonusAmount

    private val _availableProvider = MutableLiveData<Provider>()
    val availableProvider: LiveData<Provider> = _availableProvider

    // Posted when the chosen payment type no longer fits: the provider changed or its request
    // failed, the latest type request failed, the latest card cannot be used with the current
    // provider or cards, or the latest type is not accepted by the restaurant.
    private val _resetPaymentType = MutableLiveData<Unit>()
    val resetPaymentType: LiveData<Unit> = _resetPaymentType

    // Carries the error text of the last failed promo validation; a later successful validation
    // posts nothing, so the old text stays.
    private val _validatePromo = MutableLiveData<String>()
    val validatePromo: LiveData<String> = _validatePromo

    internal var lastRestaurantSlug: String? = null

    // Total the screen shows; changed in place through updateValue and updateValueAsync by
    // fetchCartEvents and the event count handlers, and read by getDeliveryPrice and
    // fetchCartEvents.
    internal val _totalOrderPrice = MutableLiveData<Int>()
    val orderPrice: LiveData<Int> = _totalOrderPrice

    // Last cart-events result, Failed included. The count handlers replace it with the value their
    // closures build, and each new Success value has its events appended to the order list by
    // updateOrderItemsListOnCartEventsChange.
    internal val _cartEventsLiveData = MutableLiveData<Result<List<DataHolderCartEvent>>>()
    val cartEvents: LiveData<Result<List<DataHolderCartEvent>>> = _cartEventsLiveData

    // isCashLimitReached writes both this flag and, for cash, the limit it compared against into
    // _cashLimit.
    private val _isCashLimitReached = MutableLiveData<Boolean>()
    val isCashLimitReached: LiveData<Boolean> = _isCashLimitReached

    private val _cashLimit = MutableLiveData<Int>()
    val cashLimit: LiveData<Int> = _cashLimit

    private val _restCloseInfo = MutableLiveData<Event<String>>()
    val restCloseInfo: LiveData<Event<String>> = _restCloseInfo


    // ordering item, delivered as soon as possible by default
    internal var orderingItem = OrderingItem().apply {
        // orderingItem is the one request body for the order: the setters, setAddressProperties,
        // setUserProfileProperties, setRestaurantProperties, the order-items builders and the
        // payment chain write into it, and proceedOrder sends it as it stands.
        deliveryKind = "asap"
    }

    private var name: String? = null

    // Starts empty and is replaced only by a non-null card list from getUserBankCards; a failed
    // request keeps the previous cards.
    private val _userBankCards = MutableStateFlow<List<BankCard>>(emptyList())
    val userBankCards: StateFlow<List<BankCard>> = _userBankCards

    private val _lastAddedCard = MutableLiveData<Event<BankCard>>()
    val lastAddedCard: LiveData<Event<BankCard>> = _lastAddedCard

    // Null until getLatestPaymentData succeeds; set back to null when that request fails or no
    // stored entry qualifies.
    private val _latestPaymentData = MutableStateFlow<LatestPaymentType?>(null)
    val latestPaymentData: StateFlow<LatestPaymentType?> = _latestPaymentData

    private val _autoSelectedBankCard = MutableLiveData<BankCard>()
    val autoSelectedBankCard: LiveData<BankCard> = _autoSelectedBankCard


    // Null until the restaurant's payment methods are set. The public LiveData skips nulls, so its
    // observers and initialPaymentMethodsObserving only ever see real values.
    internal val _restaurantPaymentTypes = MutableStateFlow<Restaurant.PaymentMethods?>(null)
    val restaurantPaymentTypes = _restaurantPaymentTypes.filterNotNull().asLiveData()

    // Empty until getAvailableProvider succeeds with a code; getUserBankCards and
    // selectLastAddedCard do nothing while it is empty.
    private val _providerCode = MutableStateFlow("")
    val providerCode: LiveData<String> = _providerCode.asLiveData()

    // Set by autoSelectPaymentMethod for cash and rahmet only; the card branch leaves it as it
    // was.
    private val _approvedTypeForUi =
        MutableLiveData<PaymentType?>(null)

    val approvedTypeForUi: LiveData<PaymentType?> = _approvedTypeForUi

    // Set by setNewCartAdded; while it is true, proceedAutoSelectChain does not run.
    private val _newCartAdded = MutableLiveData<Boolean>()

    val newCartAdded: LiveData<Boolean> = _newCartAdded

    // Turns true once, at the end of the first completed auto-select chain, and is not reset in
    // this class.
    private val _isRestaurantTypesLoadedFirstly = MutableStateFlow(false)
    val isRestaurantTypesLoadedFirstly: StateFlow<Boolean> = _isRestaurantTypesLoadedFirstly

    // Set through chargeAutoSelect; the auto-select chain clears it when it finishes.
    private val _hasChargeToAutoSelect = MutableStateFlow(false)
    val hasChargeToAutoSelect: StateFlow<Boolean> = _hasChargeToAutoSelect

    // Set false when cart observing starts and while the auto-select chain runs; the chain shows
    // the section at its end, and checkForRestaurantAvailabilities hides it when no method is
    // accepted.
    internal val _paymentTypesSectionAvailability = MutableLiveData(false)
    val paymentTypesSectionAvailability: LiveData<Boolean> = _paymentTypesSectionAvailability

    // Disabled by proceedOrder before the order is sent and enabled again only through
    // setButtonProceedVisibility.
    private val _proceedOrderButtonAvailability = MutableLiveData(false)
    val proceedOrderButtonAvailability: LiveData<Boolean> = _proceedOrderButtonAvailability

    // Upsale
    private val _upSaleFoodListState = MutableLiveData<List<Food>>()
    // Holds either the API-chosen upsell foods in the API's order, or up to MAX_UPSALE_COUNT
    // random menu foods not already in the cart; see getUpsaleSource.
    val upSaleFoodListState: LiveData<List<Food>> = _upSaleFoodListState

    // Posted only with a non-empty token, by getAccessToken.
    private val _iokaAccessToken = MutableLiveData<Event<String>>()
    val iokaAccessToken: LiveData<Event<String>> = _iokaAccessToken

    // Posted by getSignatureForLanralia after the signature has been set on the info object.
    private val _lanraLiaSignature = MutableLiveData<Event<LanraLiaPaymentInfo>>()
    val lanraLiaSignature: LiveData<Event<LanraLiaPaymentInfo>> = _lanraLiaSignature

    // Set by getServiceFee and getServiceFeeSuspend; null when the city request fails.
    private val _cityByCoordinates = MutableLiveData<CityByCoordinates>()
    val cityByCoordinates: LiveData<CityByCoordinates> = _cityByCoordinates

    private val _charityData = MutableLiveData<Event<Result<Charity>>>()
    val charityData: LiveData<Event<Result<Charity>>> = _charityData

    private val _freedomData = MutableLiveData<Event<Result<FreedomUser>>>()
    val freedomData: LiveData<Event<Result<FreedomUser>>> = _freedomData

    // Maps the restaurant's flags to the payment type strings orderingItem uses: bonus becomes
    // "balance" and rakhmet adds both spellings. With no payment methods loaded the set is empty,
    // so the answer is false. Example: card true, cash false and paymentType "cash" gives false.
    fun isCurrentPaymentTypeValid(): Boolean {
        val restaurantPaymentTypeString: MutableSet<String> = mutableSetOf()
        _restaurantPaymentTypes.value?.let {
            if (it.card) restaurantPaymentTypeString.add("card")
            if (it.cash) restaurantPaymentTypeString.add("cash")
            if (it.bonus) restaurantPaymentTypeString.add("balance")
            // Both spellings of the rakhmet payment type are accepted
            if (it.rakhmet) {
                restaurantPaymentTypeString.add("rakhmet")
                restaurantPaymentTypeString.add("rahmet")
            }
        }
        // A null paymentType is never in the set, so it also yields false.
        return orderingItem.paymentType in restaurantPaymentTypeString
    }

    // Posts the charity result as it comes, Failed included; getFreedomUser below does the same
    // for its own request.
    fun getCharity() {
        launchDataLoad {
            _charityData.value = Event(charityUseCase())
        }
    }

    fun getFreedomUser() {
        launchDataLoad {
            _freedomData.value = Event(freedomUserUseCase.invoke())
        }
    }

    fun chargeAutoSelect(set: Boolean) {
        _hasChargeToAutoSelect.value = set
    }

    fun setNewCartAdded(isReceived: Boolean) {
        _newCartAdded.value = isReceived
    }

    // Reads the provider code saved on the device, then asks the API for the available one. On
    // Success with a code, the code and the provider object are published, and a saved code that
    // differs posts a reset. A Success without a code changes nothing, and any other result only
    // posts a reset. The saved code is compared here, not written.
    fun getAvailableProvider() {
        launchDataLoad {
            val savedProviderCode = getSharedPreferenceUseCase.initiateGetSavedData("provider_code_key")
            when (val result = getAvailableProvidersUseCase()) {
                is Success -> {
                    result.data.getProviderCode()?.let { code ->
                        _providerCode.value = code
                        // getOrCreate may give null; then the previous provider object stays while
                        // the code has already changed.
                        ProviderCreator.getOrCreate(code)?.let { _availableProvider.value = it }
                        // A provider different from the saved one invalidates the chosen payment type
                        if (savedProviderCode != result.data.getProviderCode()) {
                            _resetPaymentType.value = Unit
                        }
                    }
                }
                else -> _resetPaymentType.value = Unit
            }
        }
    }

    // Picks one stored payment type. Example: [cash, card with cardId 7] gives the card entry,
    // [cash, balance] with no cardId gives null, and [cash] gives cash. Results other than Success
    // and Failed leave the state untouched.
    internal suspend fun getLatestPaymentData() {
        val resultLatestPaymentData = getLatestPaymentTypeUseCase.invoke()
        if (resultLatestPaymentData is Success) {
            // With several stored types, the one tied to a card is preferred
            if (resultLatestPaymentData.data.size > 1) {
                val latestPaymentCardType =
                    resultLatestPaymentData.data.firstOrNull { it.cardId != null }
                _latestPaymentData.value = latestPaymentCardType
            } else {
                // Reached with a single entry, or with zero. An empty Success list leaves no
                // payment type.
                _latestPaymentData.value = resultLatestPaymentData.data.firstOrNull()
            }
        } else if (resultLatestPaymentData is Failed) {
            _latestPaymentData.value = null
            _resetPaymentType.value = Unit
        }

    }

    // Same flag-to-string mapping as isCurrentPaymentTypeValid, checked against the latest stored
    // type instead of orderingItem. "balance" matches when bonus is allowed, although
    // autoSelectPaymentMethod has no branch for it.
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

    // Needs the provider code from getAvailableProvider first, since cards are requested per
    // provider. The Success payload is cast to a BaseResponse of a card list; a null list or a
    // failed request keeps the cards already held.
    internal suspend fun getUserBankCards() {
        if (_providerCode.value.isEmpty()) return
        val resultUserCards = getAvailableCardsUseCase.invoke(_providerCode.value)
        if (resultUserCards is Success) {
            val responseCards = (resultUserCards.data as BaseResponse<List<BankCard>>).result
            if (responseCards != null) _userBankCards.value = responseCards!!
        }

    }

    // collectLatest cancels the handling of an older payment-methods value when a newer one
    // arrives; asFlow on the LiveData starts with its current value if one is set.
    private fun initialPaymentMethodsObserving() {
        viewModelScope.launch {
            restaurantPaymentTypes.asFlow().collectLatest(
                CartFragmentViewModelInitialPaymentMethodsObservingClosure1x1(this@CartFragmentViewModel)
            )
        }
    }


    // transformLatest restarts the per-cart computation whenever the cart list changes and cancels
    // one still running, so only the newest cart's result reaches the collecting closure.
    private fun calculateTotalOrderPriceFromCartItems() {
        viewModelScope.launch {
            allCartItems.transformLatest(
                CartFragmentViewModelCalculateTotalOrderPriceFromCartItemsInvokeSuspendInlinedFlatMapLatestClosure1x1(this@CartFragmentViewModel)
            ).collect(
                CartFragmentViewModelCalculateTotalOrderPriceFromCartItemsClosure1x2(this@CartFragmentViewModel)
            )
        }
    }

    // Runs on each distinct cart list. The order's food items are rebuilt first so fetchCartEvents
    // sends the current dishes, then its result, Failed included, is posted. collectLatest drops a
    // fetch that is still pending when the cart changes.
    private fun requestCartEventsOnTotalPriceChange() {
        viewModelScope.launch {
            allCartItems.collectLatest {
                initializeOrderFoods(it)
                _cartEventsLiveData.value = fetchCartEvents(orderingItem)
            }
        }
    }

    internal suspend fun fetchCartEvents(orderingItem: OrderingItem): Result<List<DataHolderCartEvent>> {
        // Request parameters are built from the order items on the Default dispatcher, off the
        // main thread, and the events are then requested for them.
        val parsedParamFoods =
            withContext(Dispatchers.Default) { initializeParamsUseCase.initializeOrderItemsParams(orderingItem) }
        val resultCartEvents =
            getCartEventsDataHoldersUseCase.invoke(ArrayList(parsedParamFoods.toMutableList()))
        if (resultCartEvents is Success) {
            // The total price is updated only on Success. A failed request leaves the previous
            // total in place. The events add to the dishes' total, which may not be posted yet: it is awaited.
            orderPrice.asFlow().first()
            _totalOrderPrice.updateValueAsync(CartFragmentViewModelFetchCartEventsClosure2x1(resultCartEvents))
        }
        return resultCartEvents
    }

    // Event items appended to the order list by the last call, replaced on the next one.
    private var appendedCartEventItems: List<OrderItem> = emptyList()

    // Works on a fresh list copied from orderItemsList. When orderItemsList is null nothing
    // changes, not even appendedCartEventItems, and a non-Success result leaves the last appended
    // events in place.
    internal fun extendOrderListWithCartEvents(cartEventsResult: Result<List<DataHolderCartEvent>>) {
        if (cartEventsResult !is Success) return
        this.orderingItem.orderItemsList?.apply {
            val orderListItems = this.toMutableList()
            // Identity, not equality, picks out the items appended before, so an ordinary item
            // equal to an event item stays. Example: [A, B, E1] with E1 appended earlier and new
            // events [E2, E3] becomes [A, B, E2, E3]. After initializeOrderFoods rebuilds the list
            // this removal finds nothing.
            orderListItems.removeAll { item -> appendedCartEventItems.any { it === item } }
            val cartEventsMapped = cartEventsResult.data.map { it.toOrderItem() }

            cartEventsMapped.forEach {
                orderListItems.add(it)
            }
            appendedCartEventItems = cartEventsMapped
            // The list is replaced with a new copy instead of being edited in place. Items
            // appended by the previous call are removed first, so events are not duplicated.
            this@CartFragmentViewModel.orderingItem.orderItemsList = orderListItems
        }
    }

    // Each value posted to _cartEventsLiveData, from fetchCartEvents or from the count handlers,
    // reapplies the events to the order list; collectLatest keeps only the newest value.
    private fun updateOrderItemsListOnCartEventsChange() {
        viewModelScope.launch {
            _cartEventsLiveData.asFlow().collectLatest { extendOrderListWithCartEvents(it) }
        }
    }

    /**
     * Restores the user's latest payment type if the restaurant accepts it,
     * otherwise resets the selected payment type
     */
    private fun autoSelectPaymentMethod() {
        // Nothing happens, and no reset is posted, until both the latest type and the restaurant's
        // methods are known.
        val latestType = _latestPaymentData.value ?: return
        val availableTypes = _restaurantPaymentTypes.value ?: return
        if (isLatestTypeMatchesWithAvailable(latestType, availableTypes)) {
            when (latestType.type) {
                "card" -> {
                    // A card is restored only when cards are loaded and the latest type was saved
                    // with the current provider; otherwise a reset is posted below.
                    if (_userBankCards.value.isNotEmpty() && latestType.providerCode == _providerCode.value) {
                        val card = _userBankCards.value.firstOrNull {
                            it.getCardIdByProvider(_providerCode.value) == _latestPaymentData.value?.cardId
                        }
                        // When no card matches the stored cardId, the branch returns without
                        // selecting anything and without posting a reset.
                        if (card != null) {
                            _autoSelectedBankCard.value = card
                            // The card's payment data is stored under the key the current provider
                            // defines, which needs _availableProvider to be a CardProvider.
                            setPaymentData((_availableProvider.value as CardProvider).paymentDataKey, card.getPaymentData())
                            // A null argument means the provider from getAvailableProvider is
                            // used.
                            setDefaultPaymentProvider()
                            setPaymentType("card")
                        }
                        return
                    }
                    _resetPaymentType.value = Unit
                }
                "cash" -> {
                    setPaymentType("cash")
                    // Requests the cash limit config so isCashLimitReached can compare against it.
                    checkCashLimit()
                    setPaymentProvider(CashProvider())
                    _approvedTypeForUi.value = PaymentType.CASH
                }
                "rahmet", "rakhmet" -> {
                    // Both spellings are stored as "rahmet".
                    setPaymentType("rahmet")
                    setPaymentProvider(RahmetProvider())
                    _approvedTypeForUi.value = PaymentType.RAHMET
                }
            }
        } else {
            // The latest type is not accepted by this restaurant.
            _resetPaymentType.value = Unit
        }
    }

    /** Hides the payment type section when the restaurant accepts no payment type at all */
    private fun checkForRestaurantAvailabilities(): Boolean {
        val paymentMethods = _restaurantPaymentTypes.value
        // Bonus is not checked, so a restaurant that accepts only bonus also hides the section.
        // Unknown (null) methods keep it available.
        if (paymentMethods != null && !paymentMethods.card && !paymentMethods.rakhmet && !paymentMethods.cash) {
            setPaymentTypeSectionVisibility(false)
            return false
        }
        return true
    }

    // Skipped while a new card was just added or when the restaurant accepts no payment type. The
    // section is hidden while the chain runs.
    fun proceedAutoSelectChain() {
        if (_newCartAdded.value != true && checkForRestaurantAvailabilities()) {
            viewModelScope.launch {
                setPaymentTypeSectionVisibility(false)
                // Each async is awaited before the next one starts, so the latest type is loaded
                // before the cards, and both are loaded before autoSelectPaymentMethod reads them.
                val latestPaymentAsync = async(
                    block = CartFragmentViewModelProceedAutoSelectChainLatestPaymentAsyncClosure1x1(this@CartFragmentViewModel)
                )
                latestPaymentAsync.await()
                val userBankCardsAsync = async(
                    block = CartFragmentViewModelProceedAutoSelectChainUserBankCardsAsyncClosure1x1(this@CartFragmentViewModel)
                )
                userBankCardsAsync.await()
                autoSelectPaymentMethod()
                if (!_isRestaurantTypesLoadedFirstly.value) {
                    _isRestaurantTypesLoadedFirstly.value = true
                }
                // The chain ends by clearing the auto-select request and showing the section
                // again.
                chargeAutoSelect(false)
                setPaymentTypeSectionVisibility(true)
            }
        }
    }

    private fun observeRestaurantPaymentMethods() {
        viewModelScope.launch {
            _paymentTypesSectionAvailability.value = false
            // The section is hidden before the cart is collected; the closure runs for each cart
            // list, and collectLatest cancels its previous run.
            getAllCartItems().collectLatest(
                CartFragmentViewModelObserveRestaurantPaymentMethodsClosure1x1(this@CartFragmentViewModel)
            )
        }
    }

    /** Just changing visibility of payment type chooser section without competing auto-select release */
    fun setPaymentTypeSectionVisibility(enabled: Boolean) {
        _paymentTypesSectionAvailability.value = enabled
    }

    /** Just changing enable state for button, proceed order, without auto-select chain proceed and release */
    fun setButtonProceedVisibility(enabled: Boolean) {
        _proceedOrderButtonAvailability.value = enabled
    }

    // The profile name and phone are copied into orderingItem before the result is posted, so
    // observers reacting to it see a filled order. A failure is posted too and leaves orderingItem
    // untouched.
    fun initiateRequestProfile() {
        launchDataLoad {
            val result = getProfileUseCase()
            if (result is Success) {
                setUserProfileProperties(result.data)
            }
            _userProfileState.value = Event(result)
        }
    }

    fun getRemoteConfigs() {
        launchDataLoad {
            // The cloud payment entry is requested here; checkCashLimit reads the cash limit entry
            // instead.
            _remoteConfig.value = Event(getRemoteConfigsUseCaseSuspend(Constants.REMOTE_CONFIG_CLOUD_PAYMENT_API_KEY))
        }
    }

    fun saveCloudPayment(apiKey: String) {
        // Stored under "cloud_payment_api_key" in shared preferences.
        saveSharedPreferenceDataUseCase.initiateSaveSharedData("cloud_payment_api_key", apiKey)
    }

    // Its result is what isCashLimitReached compares against; the cash branch of
    // autoSelectPaymentMethod requests it every time cash is restored.
    fun checkCashLimit() {
        launchDataLoad {
            _checkCashLimitEvent.value = Event(getRemoteConfigsUseCaseSuspend(Constants.REMOTE_CONFIG_CLIENT_APP_ID_CASH_LIMIT))
        }
    }

    // Null clears both the code sent with the order and the chosen promo.
    fun choosePromo(promocode: PromocodeV2?) {
        orderingItem.promocode = promocode?.code
        _choosenPromo.value = promocode
    }

    /**
     * A typed code comes with its campaign (the discount): one of the user's own codes as listed, another one activated for
     * the user; one that can't be is chosen as typed.
     */
    fun activatePromo(code: String) = launchDataLoad {
        // The user's list is searched first. Activation is requested only when no listed code
        // matches, and a failure there falls back to a bare PromocodeV2 holding the typed code.
        // Example: "X" not listed and activation failed gives orderingItem.promocode "X".
        val own = (getAllPromocodesShtormyUseCase() as? Success)?.data?.result?.results?.firstOrNull { it.code == code }
        choosePromo(own ?: (activatePromocodeUseCase(code) as? Success)?.data?.result ?: PromocodeV2(code = code))
    }

    fun showActivePromo() {
        // With no promo chosen, an empty PromocodeV2 is posted, so the screen gets an event either
        // way.
        _showActivePromo.value = choosenPromo.value?.let { Event(it) } ?: Event(PromocodeV2())
    }

    // Reads the "json" extra: payment_status "ok" posts Success and "error" posts Failed with the
    // message. Any other status, a null intent or a missing extra posts nothing.
    fun processPaymentStatus(data: Intent?) {
        if (data != null) {
            val json = data.getStringExtra("json")
            if (json != null) {
                try {
                    val jsonObject = JSONObject(json)
                    val paymentStatus = jsonObject.getString("payment_status")
                    if (paymentStatus == "ok") {
                        _processPaymentStatusEvent.value = Event(Success(Unit))
                    } else if (paymentStatus == "error") {
                        _processPaymentStatusEvent.value =
                            Event(
                                Failed(
                                    Throwable(
                                        jsonObject.getString("message") ?: "Произошла неизвестная ошибка"
                                    )
                                )
                            )
                    }
                } catch (e: JSONException) {
                    // Invalid JSON, or a missing "payment_status" or "message" key, throws
                    // JSONException and ends here.
                    _processPaymentStatusEvent.value = Event(Failed(ChocoJSONException()))
                }
            }
        }
    }

    fun initiateRequestSecure(secureData: OrderDetailResponseItem.Secure3dData) {
        launchDataLoad {
            postSecureRequestUseCaseSuspend.invoke(secureData).let {
                _postSecureRequestEvent.value = Event(it)
            }
        }
    }

    fun sendFcmToken(deviceId: String) {
        // Asks Firebase for the messaging token and sends it with the device id; a failed token
        // task is dropped silently.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val fcmToken = task.result
            // The listener runs outside any coroutine, so the send is launched in viewModelScope;
            // it does not start once the ViewModel has been cleared.
            viewModelScope.launch { sendFcmTokenSuspend(deviceId, fcmToken) }
        }
    }

    fun proceedOrder(comment: String) {
        // The comment is written before the load starts. orderingItem goes out exactly as built so
        // far, with whatever payment, promo, charity and cashback fields the setters left, and the
        // button stays disabled afterwards until setButtonProceedVisibility enables it.
        orderingItem.comment = comment
        launchDataLoad {
            setButtonProceedVisibility(false)
            _createOrderStormyV2Event.value =
                Event(createOrderHermesStormyV2UseCaseSuspend.invoke(orderingItem))
        }
    }

    fun initiateClearCartItemsAndAdditional() {
        launchDataLoad {
            databaseClearCartUseCase.invoke()
        }
    }

    fun setCharity(amount: Int, percent: Int) {
        // charityAmount and charityPercent are set together here and cleared together by
        // resetCharity.
        orderingItem.charityAmount = amount
        orderingItem.charityPercent = percent
    }

    fun resetCharity() {
        orderingItem.charityAmount = null
        orderingItem.charityPercent = null
    }

    fun resetFreedomCashback() {
        orderingItem.freedomCashbackAmount = null
    }

    fun setFreedomCashback(cashback: Int) {
        orderingItem.freedomCashbackAmount = cashback
    }

    fun setUseBonuses(useBonuses: Boolean) {
        orderingItem.useBalance = useBonuses
    }

    // Both promo checks run the same request, and the separate events let the screen tell a
    // background check from one made before opening the promo list. A missing list counts as no
    // promo.
    fun checkForPromoAvailability() {
        launchDataLoad {
            when(val promoInfo = getAllPromocodesShtormyUseCase.invoke()) {
               is Success ->  { _isActivePromoAvailableEvent.value = Event(promoInfo.data.result?.results?.isNotEmpty() ?: false)}
                else -> { _isActivePromoAvailableEvent.value = Event(false)}
            }
        }
    }

    fun checkForPromoAvailabilityBeforeOpen() {
        launchDataLoad {
            when(val promoInfo = getAllPromocodesShtormyUseCase.invoke()) {
                is Success ->  { _isActivePromoAvailableCheckEvent.value = Event(promoInfo.data.result?.results?.isNotEmpty() ?: false)}
                else -> { _isActivePromoAvailableCheckEvent.value = Event(false)}
            }

        }
    }

    fun initiateCheckAuthorized(): Boolean {
        // True only when a "user_token" is saved and its string form is not empty.
        return getSharedPreferenceUseCase.initiateGetSavedData(
            "user_token"
        )?.toString()?.isNotEmpty() == true
    }

    fun initiateIncreaseFood(cartId: Int) {
        // This only writes to the database; nothing here changes orderingItem or the totals
        // directly.
        viewModelScope.launch { increaseCountFoodUseCaseSuspend.invoke(cartId) }
    }

    fun initiateGetRestaurantInformation(restaurantSlug: String) {
        // Runs the restaurant load as a launchDataLoad block, so it also toggles the loading flag.
        launchDataLoad(CartFragmentViewModelInitiateGetRestaurantInformationClosure(restaurantSlug, this))
    }

    fun initiateDecreaseFood(cartId: Int) {
        viewModelScope.launch {
            decreaseCountFoodUseCaseSuspend.invoke(
                cartId
            )
        }
    }

    fun initiateSaveCartItemsCount(count: Int) {
        // Saved under "key_cart_count".
        saveSharedPreferenceDataUseCase.initiateSaveSharedData(
            "key_cart_count", count
        )
    }

    // Acts only when the events result is a non-empty Success. The new count must stay within
    // minLimit..maxLimit. Example: selectedCount 2 with maxLimit 3 gives 3 and true; at 3 the next
    // call would give 4, so it returns false and changes nothing.
    fun onIncreaseCartEventCount(position: Int): Boolean {
        val value = _cartEventsLiveData.value
        // position is used as an index into the event list the screen currently shows.
        val event = if (value is Success && value.data.isNotEmpty()) value.data[position] else null

        if (event != null) {
            val incrementedCount = event.selectedCount + 1

            if (incrementedCount <= event.maxLimit && event.minLimit <= incrementedCount) {
                // The database write runs on IO and is not awaited; the LiveData and the total are
                // updated right away.
                viewModelScope.launch(Dispatchers.IO) {
                    databaseUpdateSelectedCountUseCase.invoke(event.cartItemDBKey, incrementedCount)
                }

                // Posting a new events value also makes updateOrderItemsListOnCartEventsChange
                // append the events to the order list again.
                _cartEventsLiveData.value = value?.let(CartFragmentViewModelOnIncreaseCartEventCountClosure1x2(position, incrementedCount))
                // The closure gets the event as it was before the change in order to adjust the
                // total.
                _totalOrderPrice.updateValue(
                    CartFragmentViewModelOnIncreaseCartEventCountClosure1x3(event)
                )
                return true
            }
        }
        return false
    }

    // Mirror of onIncreaseCartEventCount. Example: minLimit 1 with selectedCount 1 gives 0, which
    // is rejected, so the call returns false.
    fun onDecreaseCartEventCount(position: Int): Boolean {
        val value = _cartEventsLiveData.value
        val event = if (value is Success && value.data.isNotEmpty()) value.data[position] else null

        if (event != null) {
            val decrementedCount = event.selectedCount - 1

            if (decrementedCount <= event.maxLimit && event.minLimit <= decrementedCount) {
                viewModelScope.launch(Dispatchers.IO) {
                    databaseUpdateSelectedCountUseCase.invoke(event.cartItemDBKey, decrementedCount)
                }

                _cartEventsLiveData.value = value?.let(CartFragmentViewModelOnDecreaseCartEventCountClosure1x2(position, decrementedCount))
                _totalOrderPrice.updateValue(
                    CartFragmentViewModelOnDecreaseCartEventCountClosure1x3(event)
                )
                return true
            }
        }
        return false
    }

    fun showPaymentTypes() {
        // Reposts the current restaurant result read through peek(); before any restaurant result
        // exists, a Failed with the general error text is posted.
        val restaurantState = _restaurantState.value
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
        // Builds the completion payload from the current orderingItem and the last create-order
        // result; a missing or failed result gives ChocoGenerecException.
        val createOrderEvent = _createOrderStormyV2Event.value
        _showCompletionStormyOrderEvent.value = if (createOrderEvent != null) {
            val result = createOrderEvent.peek()
            if (result is Success) {
                Event(
                    Success(
                        OrderItemAndOrderCreateResponseStormy(
                            orderingItem = orderingItem,
                            orderCreateResponseItems = result.data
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

    fun setNameOfUser(name: String) {
        // The name is kept locally and sent to the API; orderingItem.username is not changed here.
        this.name = name

        launchDataLoad {
            updateUsernameUseCaseSuspend.invoke(name)
        }
    }

    fun setPaymentType(paymentType: String) {
        orderingItem.paymentType = paymentType
    }

    fun hasPaymentType(): Boolean {
        // Null and empty both count as having no payment type.
        return orderingItem.paymentType.isNullOrEmpty().not()
    }

    fun setCardSaveBoolean(cardSave: String) {
        orderingItem.cardSaveBoolean = cardSave
    }

    fun setCardCrypto(crypto: String) {
        orderingItem.cardCrypto = crypto
    }

    fun setPaymentData(key: String, value: String) {
        // Keys are provider-specific, as with the card provider's paymentDataKey.
        orderingItem.paymentData[key] = value
    }

    fun removePaymentData(key: String) {
        orderingItem.paymentData.remove(key)
    }

    fun setDefaultPaymentProvider() {
        setPaymentProvider(paymentProvider = null)
    }

    fun setPaymentProvider(paymentProvider: Provider? = null) {
        // With null, the provider loaded by getAvailableProvider is used, and that is itself null
        // before its request succeeds.
        if (paymentProvider == null) {
            orderingItem.paymentProvider = _availableProvider.value
        } else {
            orderingItem.paymentProvider = paymentProvider
        }
    }

    fun getBonusAmount() {
        // Reads the saved "profile_bonus_count"; a missing value gives 0.
        _bonusAmount.value = getSharedPreferenceUseCase.initiateGetSavedData(
            "profile_bonus_count",
        ) as Int? ?: 0
    }

    // Loads the city for the current address; null when the request fails.
    fun getServiceFee() {
        viewModelScope.launch {
            val result = getCityByCurrentAddressSuspend.invoke()
            if (result is Success) {
                _cityByCoordinates.value = result.result
            } else {
                _cityByCoordinates.value = null
            }
        }
    }

    // Same lookup as getServiceFee, but suspending, so a caller can wait until the city is set.
    internal suspend fun getServiceFeeSuspend() {

        val result = getCityByCurrentAddressSuspend.invoke()
        if (result is Success) {
            _cityByCoordinates.value = result.result
        } else {
            _cityByCoordinates.value = null
        }
    }

    internal fun setAddressProperties(addressItem: AddressItem) {
        // A server_ID of 0 keeps the previous addressId, while every other field is overwritten,
        // even with empty values. Coordinates are stored as text.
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
        // Only non-empty profile values overwrite the order's name and phone, so an empty profile
        // field keeps what was set earlier.
        if (!userProfile.firstname.isNullOrEmpty()) {
            orderingItem.username = userProfile.firstname
        }
        if (!userProfile.phone.isNullOrEmpty()) {
            orderingItem.phone = userProfile.phone
        }
    }

    internal fun setRestaurantProperties(complexRestaurant: ComplexRestaurant) {
        orderingItem.restaurantTitle = complexRestaurant.restaurant.title
        // restaurantSlug receives the restaurant's pk; validatePromocode sends it as the
        // restaurant and falls back to an empty string when it is unset.
        orderingItem.restaurantSlug = complexRestaurant.restaurant.pk
    }

    private fun observeCurrentAddress() {
        viewModelScope.launch {
            // collectLatest on the address LiveData: the closure gets each new address, and a
            // newer address cancels an older run.
            currentAddress.asFlow().collectLatest(CartFragmentViewModelObserveCurrentAddressClosure1x1(this@CartFragmentViewModel))
        }
    }

    private fun observeAllCartToInitializeOrderFoods() {
        viewModelScope.launch {
            // A second collector on allCartItems, alongside requestCartEventsOnTotalPriceChange,
            // whose closure handles each cart list.
            allCartItems.collectLatest(CartFragmentViewModelObserveAllCartToInitializeOrderFoodsClosure1x1(this@CartFragmentViewModel))
        }
    }

    private fun observeRestForDelivery() {
        viewModelScope.launch {
            // collectLatest on the restaurant result LiveData: the closure handles each restaurant
            // event posted.
            restaurantState.asFlow().collectLatest(CartFragmentViewModelObserveRestForDeliveryClosure1x1(this@CartFragmentViewModel))
        }
    }

    internal fun getDeliveryPrice(event: Event<Result<ComplexRestaurant>>) {
        // Only a Success sets delivery_price: the restaurant computes it from the current total,
        // or it is 0 while no total has been posted. A failed result keeps the previous price.
        val peekData = event.peek()
        if (peekData is Success) {
            orderingItem.delivery_price = orderPrice.value?.let { peekData.data.getOrderDeliveryPrice(it) }
                ?: 0
        }
    }

    // A cold flow: the closure runs again on each collection, for the given cart list.
    internal fun getOrderPrice(cartItems: List<CartItem>): Flow<Int> = flow(CartFragmentViewModelGetOrderPriceClosure(cartItems, this))

    internal fun initializeOrderFoods(cartItems: List<CartItem>) {
        // Rebuilds the order's food list from the cart, one OrderItem per cart row with its dish
        // id, count and title, and copies additionals only when there are some. The new list
        // replaces the old one, so appended cart-event items drop out until
        // extendOrderListWithCartEvents runs again.
        val orderFoods: MutableList<OrderItem> = ArrayList()
        for (item in cartItems) {
            val orderFood = OrderItem()
            if (item.additionalsArrayList.isNotEmpty()) {
                orderFood.additionals = item.additionalsArrayList.toMutableList()
            }
            orderFood.foodId = item.idDish
            orderFood.count = item.selectedCount
            orderFood.foodTitle = item.title.toString()
            orderFoods.add(orderFood)
        }
        orderingItem.orderItemsList = orderFoods
    }

    private fun launchDataLoad(block: suspend () -> Unit): Job {
        // Sets loading before the block and clears it afterwards. The flag is not a counter, so
        // with two loads running the first to finish sets it false. A block that throws never
        // reaches the reset.
        return viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false
        }
    }

    // Only cash payments are limited; the limit comes from the remote config's verAppMandatoryAndroid value.
    internal fun isCashLimitReached(orderPrice: Int) {
        val isCashPayment = orderingItem.paymentType == "cash"
        if (isCashPayment) {
            // The comparison is strict: with the default limit, a price of 10000 passes and 10001
            // reaches the limit. A missing, failed or non-numeric config value falls back to
            // DEFAULT_CASH_LIMIT, and _cashLimit receives whichever limit was used.
            _isCashLimitReached.value = orderPrice > ((checkCashLimitEvent.value?.peek() as? Success<RemoteConfigsItem>)
                ?.data?.verAppMandatoryAndroid?.toIntOrNull() ?: DEFAULT_CASH_LIMIT)
                .also { _cashLimit.value = it }
        } else {
            // Non-cash payments clear the flag and leave _cashLimit as it was.
            _isCashLimitReached.value = false
        }
    }

    fun validatePromocode() {
        // Needs the current address, a chosen promo and its code, and otherwise stops quietly. The
        // city found from the coordinates is sent with the restaurant slug and the dishes' price
        // converted to Int, or 0 when unset. Only failures post a message; a successful validation
        // posts nothing.
        launchDataLoad {
            val address = currentAddress.value ?: return@launchDataLoad
            val cityResult = getCityByCoordinatesSuspend(address.lat!!, address.lon!!)
            when (cityResult) {
                is Failed -> {
                   cityResult.exception.message?.let { errorMessage ->
                       _validatePromo.value = errorMessage
                   }
                }
                is Success -> {
                    // Stops without posting when no promo is chosen, even though the city has
                    // already been looked up.
                    val promo = _choosenPromo.value ?: return@launchDataLoad
                    val result =  validatePromocodeUseCase.invoke(
                            promo.code ?: return@launchDataLoad,
                            orderingItem.restaurantSlug ?: "",
                            orderingItem.dishes_price?.toInt() ?: 0,
                            cityResult.result?.id ?: 0,
                    )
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

    fun initiateAddSimpleFoodToCart(food: Food, complexRestaurant: ComplexRestaurant?) {
        // Without a restaurant the food is ignored; otherwise one unit is added to the database
        // cart.
        complexRestaurant ?: return
        viewModelScope.launch {
            val cartItem = initiateCartItemFromSimpleFood(food, complexRestaurant, 1)
            databaseAddCartItemUseCaseSuspend.invoke(cartItem)
        }
    }

    private fun initiateCartItemFromSimpleFood(food: Food, restaurant: ComplexRestaurant, selectedCount:Int): CartItem{
        // price and disc_price both get the discount price when there is one, else the full price.
        // Campaign name and id come from the UpsellManager entry whose id matches the food's oid,
        // so only foods in the current upsell list carry them.
        return CartItem(
            title = food.title,
            idDish = food.oid,
            price = food.discountPrice ?: food.price,
            disc_price = food.discountPrice ?: food.price,
            restTitle = restaurant.restaurant.title,
            restSlug = restaurant.restaurant.pk,
            dishImage = food.logo ?: "",
            selectedCount =selectedCount,
            upsellCampaignName = UpsellManager.upsell.firstOrNull { it.id.toString() == food.oid }?.campaignName,
            upsellCampaignId = UpsellManager.upsell.firstOrNull { it.id.toString() == food.oid }?.campaignId
        )
    }
    fun findFoodByCartItem(cartItem: CartItem){
        viewModelScope.launch(block = CartFragmentViewModelFindFoodByCartItemClosure(cartItem, this))
    }



    fun getUpsaleSource() {

        // Uses the first cart item's restaurant to load its full menu; a remote config flag then
        // picks where the suggestions come from. Flag not "true": up to six random menu foods not
        // in the cart. Flag "true": the upsell API list mapped to menu foods, falling back to the
        // random list when that list is empty. Each path reports the shown upsell to analytics.
        viewModelScope.launch {
            val cartItems = getCart()
            if(cartItems.isNullOrEmpty()) return@launch
            val source = cartItems.first().restSlug
            if(source.isNullOrEmpty()) return@launch
            val extendedIn = getRestaurantExtendedSuspend(source)
            // A menu result that is not a Success shows no upsell.
            if(extendedIn is Success && extendedIn != null){
                val don = getRemoteConfigsUseCaseSuspend(clientAppId = UPSALE_CLIENT_APP).result ?: null
                // Upsell foods come from the API only when this remote flag is "true"
                when(don?.verAppMandatoryAndroid.equals("true")){
                    // A missing config also lands here, since equals on a null string with "true"
                    // is false.
                    false-> {
                        _upSaleFoodListState.value =  getRandomizedFoods(extendedIn.data, cartItems)
                        // The random path calls UpsellManager.reset(), while the API path stores
                        // its list with setUpsell before posting the foods, so cart items built
                        // later from these foods can be matched to a campaign.
                        UpsellManager.reset()
                        AnalyticsEventsHelper.upsellShown(
                            restaurant = cartItems.first(),
                            cartItems = cartItems
                        )
                    }
                    else -> {
                        val upsellData = getUpsellApi(cartItems, source).result
                        // A null or empty list takes the same random fallback as the other branch.
                        if(upsellData.isNullOrEmpty()){
                            _upSaleFoodListState.value =  getRandomizedFoods(extendedIn.data, cartItems)
                            UpsellManager.reset()
                            AnalyticsEventsHelper.upsellShown(
                                restaurant = cartItems.first(),
                                cartItems = cartItems
                            )
                        }else{
                            UpsellManager.setUpsell(upsellData)
                            AnalyticsEventsHelper.upsellShown(
                                restaurant = cartItems.first(),
                                cartItems = cartItems,
                                campaignName = upsellData.map {it.campaignName},
                                campaignId = upsellData.map {it.campaignId}
                            )
                            _upSaleFoodListState.value = getRemoteUpsellFoods(
                                restExtended = extendedIn.data,
                                upsellIds = upsellData
                            )
                        }
                    }
                }
            }
        }
    }

    private suspend fun getCart(): List<CartItem>? {
        // First emission of the deduplicated cart flow; it waits until the database has emitted
        // once.
        return  allCartItems.firstOrNull()
    }

    private suspend fun getUpsellApi(cart: List<CartItem>, restSlug: String): Result<List<UpsaleRestaurantId>> {
        // The restaurant slug must parse as an Int, or a Failed is returned without any request.
        // Dish ids that are not numbers are left out: ["12", "abc", "30"] gives [12, 30].
        val source = restSlug.toIntOrNull() ?: return Failed(ChocoGenerecException())
        val pkFoods = cart.mapNotNull { it.idDish.toIntOrNull() }.toList()

        val upsale = InputForUpsale(
            restaurantId = source,
            targetId = NATIVE_TARGET_ID.toInt(),
            foodIds = pkFoods,
            limit = UPSALE_LIMIT
        )
        return getUpsaleRestaurants.invoke(upsale)



    }

    private fun getRemoteUpsellFoods(restExtended: RestaurantExtended, upsellIds: List<UpsaleRestaurantId>): List<Food> {
        // Keeps the API's order and drops ids that are not on the menu; if the same oid appears in
        // several food types, the last one is used.
        val allFoods = restExtended.foodTypes
            .flatMap { it.foods }
            .associateBy { it.oid }

        return upsellIds.mapNotNull { allFoods[it.id.toString()] }.toList()
    }
    private fun getRandomizedFoods(restExtended: RestaurantExtended, cartItems: List<CartItem>): List<Food> {
        // Foods already in the cart are excluded and duplicates removed before shuffling; a menu
        // with fewer than MAX_UPSALE_COUNT candidates returns them all.
        val cartIds = cartItems.map { it.idDish }.toSet()
        return restExtended.foodTypes
            .flatMap { it.foods }
            .filter { it.oid !in cartIds }
            .toSet()
            .shuffled()
            .take(MAX_UPSALE_COUNT)
    }

    fun getAccessToken() {
        viewModelScope.launch {
            // Only a non-empty token is posted; failures post nothing.
            when (val data = iokaAccessTokenUseCase.invoke()){
                is Success->{
                    if(!data.data.result.isNullOrEmpty()) {
                        _iokaAccessToken.value = Event(data.data.result)
                    }
                }
                else->{

                }
            }
        }
    }

    fun selectLastAddedCard(){
        viewModelScope.launch{
            // Asks for the provider's cards again and posts the last element of the returned list.
            // No provider code, a failure, or a null or empty list posts nothing.
            if (_providerCode.value?.isNullOrEmpty() == true) return@launch
            val cards = when (val data = getAvailableCardsUseCase.invoke(_providerCode.value)) {
                is Success -> {
                    data.data.result ?: return@launch
                }

                else -> return@launch
            }
            if (cards.isEmpty()) return@launch
            _lastAddedCard.value = Event(cards.last())
        }
    }
    fun getSignatureForLanralia() {
        // The info is built first so that its paramsForSignature are what gets signed; the
        // returned signature is set on that same object before it is posted. A failed request or a
        // missing signature posts nothing.
        val info = generatePaymentInfo()
        viewModelScope.launch {
            val result = lanraLiaSignatureUseCase.invoke(stringToSign = info.paramsForSignature)
            (result as? Success)
                ?.result
                ?.result
                ?.signature
                ?.let {
                    info.signature = it
                    _lanraLiaSignature.value = Event(info)
                }
        }
    }

    private fun generatePaymentInfo(): LanraLiaPaymentInfo {
        val merchantId = "YOUR_LANRALIA_MERCHANT_ID".toIntOrNull() ?: 0
        // Card-saving payment info with amount 0 and currency KZT; customerId is the saved
        // "user_id" or empty, and the language is the app locale or "ru".
        val userId = getSharedPreferenceUseCase.initiateGetSavedData("user_id")?.toString() ?: ""
        return LanraLiaPaymentInfo(
            merchantId = merchantId,
            paymentId = null,
            amount = 0L,
            currency = "KZT",
            description = "Save card",
            customerId = userId,
            country = "KZ").apply {
            languageCode = AppController.instance.currentLocale?.locale ?: "ru"
        }
    }

    fun getRemoteCart() {
        viewModelScope.launch {
            // The remote cart is only restored when the local cart is empty
            val cart = getCart()
            if (cart.isNullOrEmpty().not()) {
                return@launch
            }
            // Reads the server cart's JSON text, parses it into RemoteCart and loads the
            // restaurant and its extended menu by restaurantId; any missing piece stops the
            // restore. Menu foods and modifications are then indexed by oid, and each remote food
            // is checked and inserted with its count.
            val remoteCart = getCartUseCase.invoke()
            val remoteCartResponse = remoteCart.result ?: return@launch
            // A null parse result stops the restore.
            val cartEntity = gson.fromJsonOrNull(remoteCartResponse.cart, RemoteCart::class.java) ?: return@launch
            val restId = cartEntity.restaurantId
            val restaurant = getRestaurantUseCase.invoke(restId)
                .let { it.result } ?: return@launch
            val restaurantExtended = getRestaurantExtendedSuspend.invoke(restId).let {
                it.result ?: return@launch
            }
            // Keyed by food oid; when oids repeat, the later food wins.
            val idFoodMap = HashMap<String?, Food>().apply {
                restaurantExtended.foodTypes.forEach {
                    it.foods.forEach {
                        put(it.oid, it)
                    }
                }
            }
            // Keyed by modification oid across every food; modifications that share an oid
            // overwrite each other, and the last one is kept.
            val idMod = HashMap<String?, Modification>().apply {
                restaurantExtended.foodTypes.forEach {
                    it.foods.forEach {
                        it.modifications.forEach {
                            put(it.oid, it)
                        }
                    }
                }
            }
            cartEntity.foods.forEach {
                // Foods no longer on the menu are skipped.
                val food = idFoodMap[it.oid] ?: return@forEach
                // Foods whose additionals no longer fit the restaurant's modifications are skipped
                val isAdditionalError = it.additionals.any {
                    val mod = idMod[it.supplement_parent_id] ?: return@any it.is_supplement == 1
                    // A choice count outside its modification's min..max range, or a choice whose
                    // modification is gone, rejects the whole food and not just that choice; a
                    // plain addition belongs to no modification.
                    if (it.count > mod.maxOfChoices || it.count < mod.minOfChoices) {
                        // Example: a modification with min 1 and max 2 rejects counts 0 and 3.
                        return@any true
                    }
                    return@any false
                }
                if (isAdditionalError) {
                    return@forEach
                }
                val cartItem =
                    initiateCartItemFromSimpleFood(food, restaurant, it.count)
                // The value returned by the insert, converted to Int, becomes each additional's
                // parent_cart_id, which links it to the new cart row.
                val addedCartItem = databaseAddCartItemUseCaseSuspend.invoke(cartItem)
                it.additionals.forEach {
                    it.parent_cart_id = addedCartItem.toInt()
                }
                // The additionals are inserted after their parent row, one batch per food.
                addAdditionalUseCaseSuspend.invoke(it.additionals.toList())
            }
        }
    }

    fun getRestCloseInfo() {
        viewModelScope.launch {
            // The first cart item's restSlug, parsed as an Int, is the restaurant id. An empty
            // cart or a non-numeric slug posts nothing, and so does an empty info text.
            val restId = getCart()?.firstOrNull()?.restSlug?.toIntOrNull() ?: return@launch
            val result = getRestaurantsCloseTimeUseCase(restId).result
            val info = result?.result?.info
            if (info.isNullOrEmpty()) return@launch
            _restCloseInfo.value = Event(info)
        }
    }

    // Starts the long-lived work in this order. Every launch lives in viewModelScope and ends when
    // the ViewModel is cleared; getBonusAmount reads preferences right away, while the other calls
    // only launch coroutines.
    init {

        observeRestForDelivery()

        observeAllCartToInitializeOrderFoods()

        getBonusAmount()

        checkForPromoAvailability()

        observeCurrentAddress()

        observeRestaurantPaymentMethods()

        // The provider request runs once here; the auto-select chain that needs its code is
        // started separately through proceedAutoSelectChain.
        getAvailableProvider()

        initialPaymentMethodsObserving()

        calculateTotalOrderPriceFromCartItems()

        // Registered before the events collector below, yet that collector still sees the last
        // posted events, because a LiveData turned into a flow starts with its current value.
        requestCartEventsOnTotalPriceChange()

        updateOrderItemsListOnCartEventsChange()

        getCharity()

        getFreedomUser()
    }
}
