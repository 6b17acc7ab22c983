package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DecreaseCountFoodUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.IncreaseCountFoodUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.selectedcount.DatabaseUpdateSelectedCountByIdUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResonse
import kz.ixtario.chocofoodapp.domain.models.analytics.OrderItemAndOrderCreateResponseStormy
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartGetUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByCoordinatesSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByCurrentAddressSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.foods.GetCartEventsDataHoldersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CharityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CreateOrderHermesStormyV2UseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestUseCaseSuspend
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
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Collects cart, address, payment and promo state for the cart screen and exposes it as LiveData
 * or StateFlow. All loading starts from init, so building the instance already begins work against
 * the injected use cases.
 */
class CartFragmentViewModel @Inject constructor(
    databaseGetAllCartItemUseCase: DatabaseGetAllCartItemUseCaseFlow,
    private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val increaseCountFoodUseCaseSuspend: IncreaseCountFoodUseCaseSuspend,
    private val decreaseCountFoodUseCaseSuspend: DecreaseCountFoodUseCaseSuspend,
    private val getRestaurantUseCase: GetRestaurantUseCaseSuspendable,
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
    private val getRestaurantExtendedSuspend: GetRestaurantExtendedSuspend,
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
    private val freedomUserUseCase: FreedomUserUseCase
) : ViewModel() {

    // all cart items, emitted only when they change
    private val allCartItems = databaseGetAllCartItemUseCase().distinctUntilChanged()

    // current address
    private val currentAddress = getCurrentAddressUseCase().asLiveData()

    // user profile
    private val _userProfileState = MutableLiveData<Event<Result<UserProfile>>>()
    // The read-only views in this group are private, so they cannot be observed from outside the
    // class. Only the public LiveData further down form the screen's observable state.
    private val userProfileState: LiveData<Event<Result<UserProfile>>> = _userProfileState

    // restaurant state
    private val _restaurantState = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    private val restaurantState: LiveData<Event<Result<ComplexRestaurant>>> = _restaurantState

    // get restaurant to show payment types
    private val _showPaymentTypesEvent = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    private val showPaymentTypesEvent: LiveData<Event<Result<ComplexRestaurant>>> =
        _showPaymentTypesEvent

    // Holds the promo to show as active, wrapped in an Event.
    private val _showActivePromo = MutableLiveData<Event<PromocodeV2>>()
    private val showActivePromo: LiveData<Event<PromocodeV2>> = _showActivePromo

    private val _showCompletionOrderEvent =
        MutableLiveData<Event<Result<OrderItemAndOrderCreateResonse>>>()
    private val showCompletionOrderEvent: LiveData<Event<Result<OrderItemAndOrderCreateResonse>>> =
        _showCompletionOrderEvent

    private val _showCompletionStormyOrderEvent =
        MutableLiveData<Event<Result<OrderItemAndOrderCreateResponseStormy>>>()
    private val showCompletionStormyOrderEvent: LiveData<Event<Result<OrderItemAndOrderCreateResponseStormy>>> =
        _showCompletionStormyOrderEvent

    private val _createOrderStormyV2Event =
        MutableLiveData<Event<Result<OrderCreateResponseStormyV2>>>()
    private val createOrderStormyV2Event: LiveData<Event<Result<OrderCreateResponseStormyV2>>> =
        _createOrderStormyV2Event

    private val _foodFromCartItemResultLiveData = MutableLiveData<Food>()
    // Unlike the other pairs, this view is typed as MutableLiveData. Code holding it can still set
    // values, so it is not a read-only view.
    private val foodFromCartItemResultLiveData: MutableLiveData<Food> = _foodFromCartItemResultLiveData

    private val _postSecureRequestEvent = MutableLiveData<Event<Result<SecureRequestItem>>>()
    // Public, so the screen observes the secure request result here. Each result is wrapped in an
    // Event.
    val postSecureRequestEvent: LiveData<Event<Result<SecureRequestItem>>> =
        _postSecureRequestEvent

    private val _isActivePromoAvailableEvent = MutableLiveData<Event<Boolean>>()
    private val isActivePromoAvailableEvent: LiveData<Event<Boolean>> =
        _isActivePromoAvailableEvent

    private val _isActivePromoAvailableCheckEvent = MutableLiveData<Event<Boolean>>()
    private val isActivePromoAvailableCheckEvent: LiveData<Event<Boolean>> =
        _isActivePromoAvailableCheckEvent


    private val _clearFieldsEvent = MutableLiveData<Event<Unit>>()
    val clearFieldsEvent: LiveData<Event<Unit>> = _clearFieldsEvent

    // The type allows a null Event, so the value can be cleared after handling. A cleared value
    // does not trigger the action again when a new observer subscribes.
    private val _processPaymentStatusEvent = MutableLiveData<Event<Unit>?>()
    val processPaymentStatusEvent: LiveData<Event<Unit>?> = _processPaymentStatusEvent

    // Same nullable Event pattern as processPaymentStatusEvent.
    private val _checkCashLimitEvent = MutableLiveData<Event<Unit>?>()
    val checkCashLimitEvent: LiveData<Event<Unit>?> = _checkCashLimitEvent

    private val _remoteConfig = MutableLiveData<RemoteConfig?>()
    val remoteConfig: LiveData<RemoteConfig?> = _remoteConfig

    // Null means no promo is currently chosen.
    private val _choosenPromo = MutableLiveData<PromocodeV2?>()
    val choosenPromo: LiveData<PromocodeV2?> = _choosenPromo

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _bonusAmount = MutableLiveData<Int>()
    val bonusAmount: LiveData<Int> = _bonusAmount

    // Null means the providers have not been loaded, which is different from an empty list.
    private val _availableProvider = MutableLiveData<List<AvailableProvider>?>()
    val availableProvider: LiveData<List<AvailableProvider>?> = _availableProvider

    private val _resetPaymentType = MutableLiveData<PaymentType?>()
    val resetPaymentType: LiveData<PaymentType?> = _resetPaymentType

    private val _validatePromo = MutableLiveData<Boolean>()
    val validatePromo: LiveData<Boolean> = _validatePromo

    // slug of the last loaded restaurant
    private var lastRestaurantSlug: String = String.empty()

    // order price
    private val _totalOrderPrice = MutableLiveData<Double>()
    // Backed by _totalOrderPrice, which is filled from the cart items in init.
    val orderPrice: LiveData<Double> = _totalOrderPrice

    // cart events
    private val _cartEventsLiveData = MutableLiveData<HashMap<Int, CartEventDataHolder>>()
    // Keyed by Int. The map is published as a whole, so changing an entry in place does not notify
    // observers.
    val cartEvents: LiveData<HashMap<Int, CartEventDataHolder>> = _cartEventsLiveData

    // indicates that the cash limit is reached
    private val _isCashLimitReached = MutableLiveData<Boolean>()
    val isCashLimitReached: LiveData<Boolean> = _isCashLimitReached

    // cash limit
    private val _cashLimit = MutableLiveData<String>()
    val cashLimit: LiveData<String> = _cashLimit

    // restaurant close info
    private val _restCloseInfo = MutableLiveData<RestCloseInfo>()
    val restCloseInfo: LiveData<RestCloseInfo> = _restCloseInfo

    // ordering item, delivered as soon as possible by default
    var orderingItem = OrderingItem().apply {
        deliveryKind = "asap"
    }

    // Starts empty and is filled in by the screen.
    var name: String = ""

    // The StateFlow starts with an empty list, so collectors always receive a value. Because
    // StateFlow skips values equal to the current one, assigning an equal list emits nothing.
    private val _userBankCards = MutableStateFlow<List<BankCard>>(emptyList())
    val userBankCards = _userBankCards.asStateFlow()

    private val _lastAddedCard = MutableLiveData<BankCard?>()
    val lastAddedCard: LiveData<BankCard?> = _lastAddedCard

    // Null until the latest payment is fetched or if none exists.
    private val _latestPaymentData = MutableStateFlow<LatestPayment?>(null)
    val latestPaymentData = _latestPaymentData.asStateFlow()

    // Holds a card, a string and an int, and each may be null on its own. The whole Triple is also
    // nullable, so observers must handle a null value as well as null parts.
    private val _autoSelectedBankCard = MutableLiveData<Triple<BankCard?, String?, Int?>?>()
    val autoSelectedBankCard: LiveData<Triple<BankCard?, String?, Int?>?> =
        _autoSelectedBankCard

    // Null means the restaurant's payment types have not been loaded. An empty list means they
    // loaded and none are available, so keep these two states apart.
    private val _restaurantPaymentTypes = MutableStateFlow<List<AvailablePaymentType>?>(null)
    val restaurantPaymentTypes = _restaurantPaymentTypes.asLiveData()

    // This starts as an empty string, not null. The two states are different values, and observers
    // of providerCode can tell "no code yet" apart from a null code.
    private val _providerCode = MutableStateFlow<String?>("")
    val providerCode = _providerCode.asLiveData()

    private val _approvedTypeForUi = MutableLiveData<ApprovedPaymentType?>()
    val approvedTypeForUi: LiveData<ApprovedPaymentType?> = _approvedTypeForUi

    // Starts as false rather than null. Observers get false before any card is added, and null
    // stays available as a separate state.
    private val _newCartAdded = MutableLiveData<Boolean?>(false)
    val newCartAdded: LiveData<Boolean?> = _newCartAdded

    // This stays false until the restaurant payment types arrive for the first time. Code that
    // auto-selects a payment type can use it to tell the first load from later updates.
    private val _isRestaurantTypesLoadedFirstly = MutableStateFlow(false)
    val isRestaurantTypesLoadedFirstly = _isRestaurantTypesLoadedFirstly.asStateFlow()

    private val _hasChargeToAutoSelect = MutableStateFlow(false)
    val hasChargeToAutoSelect: StateFlow<Boolean> = _hasChargeToAutoSelect.asStateFlow()

    // The payment types section is shown by default until logic here hides it.
    private val _paymentTypesSectionAvailability = MutableLiveData(true)
    val paymentTypesSectionAvailability: LiveData<Boolean> = _paymentTypesSectionAvailability

    // The proceed button starts disabled and must be enabled explicitly once the order can go
    // ahead.
    private val _proceedOrderButtonAvailability = MutableLiveData(false)
    val proceedOrderButtonAvailability: LiveData<Boolean> = _proceedOrderButtonAvailability

    private val _upSaleFoodListState = MutableLiveData<List<RestaurantFood>>()
    val upSaleFoodListState: LiveData<List<RestaurantFood>> = _upSaleFoodListState

    // Carries the token request state through UiState. The token inside may itself be null.
    private val _iokaAccessToken = MutableLiveData<UiState<String?>>()
    val iokaAccessToken: LiveData<UiState<String?>> = _iokaAccessToken

    // Same UiState wrapping as iokaAccessToken, used for the signature.
    private val _lanraLiaSignature = MutableLiveData<UiState<String?>>()
    val lanraLiaSignature: LiveData<UiState<String?>> = _lanraLiaSignature

    private val _cityByCoordinates = MutableLiveData<String?>()
    val cityByCoordinates: LiveData<String?> = _cityByCoordinates

    private val _charityData = MutableLiveData<Charity?>()
    val charityData: LiveData<Charity?> = _charityData

    // Uses the Charity type like charityData but is filled by freedomUserUseCase.
    private val _freedomData = MutableLiveData<Charity?>()
    val freedomData: LiveData<Charity?> = _freedomData

    // Observers and requests start in this order on construction. Later steps read fields set up
    // above, such as orderingItem and the backing LiveData, so those declarations must stay ahead
    // of this block. Moving a field below init would leave it null when these calls run.
    init {

        observeRestForDelivery()

        observeAllCartToInitializeOrderFoods()

        getBonusAmount()

        checkForPromoAvailability()

        observeCurrentAddress()

        observeRestaurantPaymentMethods()

        getAvailableProvider()

        initialPaymentMethodsObserving()

        // The total price is computed before the cart-events request is wired up, because that
        // request is triggered by total price changes.
        calculateTotalOrderPriceFromCartItems()

        requestCartEventsOnTotalPriceChange()

        // This runs after cart events are requested so it can rebuild the order items whenever new
        // events arrive.
        updateOrderItemsListOnCartEventsChange()

        getCharity()

        getFreedomUser()
    }
}
