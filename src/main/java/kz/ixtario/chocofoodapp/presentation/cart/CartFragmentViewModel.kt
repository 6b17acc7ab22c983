package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.util.DataHolder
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
import kz.ixtario.chocofoodapp.domain.models.DateTimeInfo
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
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo
import kotlin.Unit

/**
 * ViewModel of the cart screen: holds the cart, payment and order state that the
 * screen observes.
 */
class CartFragmentViewModel @Inject constructor(
    private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val increaseCountFoodUseCaseSuspend: IncreaseCountFoodUseCaseSuspend,
    private val decreaseCountFoodUseCaseSuspend: DecreaseCountFoodUseCaseSuspend,
    private val getRestaurantUseCase: GetRestaurantUseCaseSuspendable,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    private val getProfileUseCase: UserProfileUseCaseSuspend,
    private val updateUsernameUseCaseSuspend: UpdateUsernameUseCaseSuspend,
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
    private val freedomUserUseCase: FreedomUserUseCase,
) : ViewModel() {
    // The companion extends Tagger and is private, so these constants and the tag are visible only
    // inside this ViewModel.
    private companion object : Tagger() {
        const val NATIVE_TARGET_ID = "5"

        const val UPSALE_LIMIT = 20
        const val UPSALE_CLIENT_APP = 15
        const val MAX_UPSALE_COUNT = 6
    }

    // Cold flow: each collector starts its own query, and flowOn moves only the upstream work to
    // Dispatchers.IO. Values are still delivered in the collector's own context.
    private val allCartItems: Flow<List<CartItem>> = getCartUseCase.getAllData().flowOn(Dispatchers.IO)

    // Declared as read-only LiveData over a MutableLiveData that is never exposed as mutable, so
    // nothing can set a value through this reference.
    private val currentAddress: LiveData<AddressItem> = MutableLiveData<AddressItem>()

    // One-shot screen results are wrapped in Event, while lasting UI state (loading, price, promo,
    // flags) is held as plain values. Keep new fields consistent with whichever kind they are.
    private val _userProfileState = MutableLiveData<Event<Result<UserProfile>>>()
    val userProfileState: LiveData<Event<Result<UserProfile>>> = _userProfileState

    private val _restaurantState = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val restaurantState: LiveData<Event<Result<ComplexRestaurant>>> = _restaurantState

    private val _showPaymentTypesEvent = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val showPaymentTypesEvent: LiveData<Event<Result<ComplexRestaurant>>> = _showPaymentTypesEvent

    private val _showActivePromo = MutableLiveData<Event<PromocodeV2>>()
    val showActivePromo: LiveData<Event<PromocodeV2>> = _showActivePromo

    private val _showCompletionOrderEvent = MutableLiveData<Event<Result<OrderItemAndOrderCreateResonse>>>()
    val showCompletionOrderEvent: LiveData<Event<Result<OrderItemAndOrderCreateResonse>>> = _showCompletionOrderEvent

    private val _showCompletionStormyOrderEvent = MutableLiveData<Event<Result<OrderItemAndOrderCreateResponseStormy>>>()
    val showCompletionStormyOrderEvent: LiveData<Event<Result<OrderItemAndOrderCreateResponseStormy>>> = _showCompletionStormyOrderEvent

    private val _createOrderStormyV2Event =
        MutableLiveData<Event<Result<OrderCreateResponseStormyV2>>>()
    val createOrderStormyV2Event: LiveData<Event<Result<OrderCreateResponseStormyV2>>> = _createOrderStormyV2Event

    private val _foodFromCartItemResultLiveData = MutableLiveData<Food>()
    val foodFromCartItemResultLiveData: MutableLiveData<Food> = _foodFromCartItemResultLiveData

    private val _postSecureRequestEvent = MutableLiveData<Event<Result<SecureRequestItem>>>()
    val postSecureRequestEvent: LiveData<Event<Result<SecureRequestItem>>> = _postSecureRequestEvent

    private val _isActivePromoAvailableEvent = MutableLiveData<Event<Boolean>>()
    val isActivePromoAvailableEvent: LiveData<Event<Boolean>> = _isActivePromoAvailableEvent

    private val _isActivePromoAvailableCheckEvent = MutableLiveData<Event<Boolean>>()
    val isActivePromoAvailableCheckEvent: LiveData<Event<Boolean>> = _isActivePromoAvailableCheckEvent

    private val _clearFieldsEvent = MutableLiveData<Event<Boolean>>()
    val clearFieldsEvent: LiveData<Event<Boolean>> = _clearFieldsEvent

    private val _processPaymentStatusEvent = MutableLiveData<Event<Result<Unit>>>()
    val processPaymentStatusEvent: LiveData<Event<Result<Unit>>> = _processPaymentStatusEvent

    private val _checkCashLimitEvent = MutableLiveData<Event<Result<RemoteConfigsItem>>>()
    val checkCashLimitEvent: LiveData<Event<Result<RemoteConfigsItem>>> = _checkCashLimitEvent

    private val _remoteConfig = MutableLiveData<Event<Result<RemoteConfigsItem>>>()
    val remoteConfig: LiveData<Event<Result<RemoteConfigsItem>>> = _remoteConfig

    private val _choosenPromo = MutableLiveData<PromocodeV2>()
    val choosenPromo: LiveData<PromocodeV2> = _choosenPromo

    // Starts at false so observers get a defined "not loading" state before any request runs.
    private val _loading = MutableLiveData<Boolean>(false)
    val loading: LiveData<Boolean> = _loading

    private val _bonusAmount = MutableLiveData<Int>()
    val bonusAmount: LiveData<Int> = _bonusAmount

    private val _availableProvider = MutableLiveData<Provider>()
    val availableProvider: LiveData<Provider> = _availableProvider

    private val _resetPaymentType = MutableLiveData<Unit>()
    val resetPaymentType: LiveData<Unit> = _resetPaymentType

    private val _validatePromo = MutableLiveData<String>()
    val validatePromo: LiveData<String> = _validatePromo

    // Null until a slug is known. orderingItem reads this field only once, when it is built, so a
    // later assignment here does not change orderingItem.restaurantSlug.
    private var lastRestaurantSlug: String? = null

    private val _totalOrderPrice = MutableLiveData<Int>()
    val orderPrice: LiveData<Int> = _totalOrderPrice

    private val _cartEventsLiveData = MutableLiveData<Result<List<DataHolderCartEvent>>>()
    val cartEvents: LiveData<Result<List<DataHolderCartEvent>>> = _cartEventsLiveData

    private val _isCashLimitReached = MutableLiveData<Boolean>()
    val isCashLimitReached: LiveData<Boolean> = _isCashLimitReached

    private val _cashLimit = MutableLiveData<Int>()
    val cashLimit: LiveData<Int> = _cashLimit

    private val _restCloseInfo = MutableLiveData<Event<String>>()
    val restCloseInfo: LiveData<Event<String>> = _restCloseInfo


    // Built once when the ViewModel is constructed. DataHolder.restaurant and DataHolder.address
    // must both be set before then, or the !! operators throw NullPointerException and the
    // screen's ViewModel cannot be created. The restaurant id is a numeric string narrowed with
    // toInt(), so a non-numeric or out-of-range id also fails here.
    private val orderingItem = OrderingItem(
        orderedFoodItems = mutableListOf(),
        additionals = mutableListOf(),
        paymentMethodName = null,
        deliveryMethodId = 1,
        orderComment = null,
        promocode = null,
        restaurantSlug = lastRestaurantSlug,
        restaurantId = DataHolder.restaurant!!.id.toInt(),
        saveData = true,
        deliveryAddressId = DataHolder.address!!.id,
        daysBeforePurchase = null,
        phone = null,
        name = null,
        timeToDeliver = DateTimeInfo
            (
            isASAP = true,
            dateDelivery = null,
            timeDelivery = null
        ),
        deliveryAddress = null,
        totalPrice = null,
        status = null,
        charity = null
    )

    private var name: String? = null

    // A StateFlow keeps only the latest value and skips a value equal to the current one. Posting
    // the same card list again does not reach collectors. The empty list is the starting value,
    // not a loaded result.
    private val _userBankCards = MutableStateFlow<List<BankCard>>(emptyList())
    val userBankCards: StateFlow<List<BankCard>> = _userBankCards

    private val _lastAddedCard = MutableLiveData<Event<BankCard>>()
    val lastAddedCard: LiveData<Event<BankCard>> = _lastAddedCard

    // Starts with no payment type and false, so collectors always get a value at once. Like every
    // StateFlow, an update equal to the current value is dropped.
    private val _latestPaymentData = MutableStateFlow(LatestPaymentType(null, false))
    val latestPaymentData: StateFlow<LatestPaymentType> = _latestPaymentData

    private val _autoSelectedBankCard = MutableLiveData<BankCard>()
    val autoSelectedBankCard: LiveData<BankCard> = _autoSelectedBankCard


    // Null until the restaurant's payment methods are assigned. Because of asLiveData, the
    // LiveData collects the flow only while it has active observers, and a new observer first
    // receives the current value, null included.
    private val _restaurantPaymentTypes = MutableStateFlow<Restaurant.PaymentMethods?>(null)
    val restaurantPaymentTypes: LiveData<Restaurant.PaymentMethods?> = _restaurantPaymentTypes.asLiveData()

    // Exposed through asLiveData in the same way as the payment methods above. Null is the
    // starting "no provider" state.
    private val _providerCode = MutableStateFlow<String?>(null)
    val providerCode: LiveData<String?> = _providerCode.asLiveData()

    // Nullable, with an explicit null start, so observers can tell "nothing approved yet" apart
    // from a chosen PaymentType.
    private val _approvedTypeForUi =
        MutableLiveData<PaymentType?>(null)

    val approvedTypeForUi: LiveData<PaymentType?> = _approvedTypeForUi

    private val _newCartAdded = MutableLiveData<Boolean>()

    val newCartAdded: LiveData<Boolean> = _newCartAdded

    // Stays false until it is set. A StateFlow ignores writes of the value it already holds, so
    // setting true twice emits only once.
    private val _isRestaurantTypesLoadedFirstly = MutableStateFlow(false)
    val isRestaurantTypesLoadedFirstly: StateFlow<Boolean> = _isRestaurantTypesLoadedFirstly

    // Same rule as above: only changes in the flag reach collectors, so repeating the same value
    // triggers nothing new.
    private val _hasChargeToAutoSelect = MutableStateFlow(false)
    val hasChargeToAutoSelect: StateFlow<Boolean> = _hasChargeToAutoSelect

    // Hidden by default. The section becomes available only after something sets this to true.
    private val _paymentTypesSectionAvailability = MutableLiveData(false)
    val paymentTypesSectionAvailability: LiveData<Boolean> = _paymentTypesSectionAvailability

    // Disabled by default, so the proceed button is off until a state change explicitly enables
    // it.
    private val _proceedOrderButtonAvailability = MutableLiveData(false)
    val proceedOrderButtonAvailability: LiveData<Boolean> = _proceedOrderButtonAvailability

    // Upsale
    private val _upSaleFoodListState = MutableLiveData<List<Food>>()
    val upSaleFoodListState: LiveData<List<Food>> = _upSaleFoodListState

    private val _iokaAccessToken = MutableLiveData<Event<String>>()
    val iokaAccessToken: LiveData<Event<String>> = _iokaAccessToken

    private val _lanraLiaSignature = MutableLiveData<Event<LanraLiaPaymentInfo>>()
    val lanraLiaSignature: LiveData<Event<LanraLiaPaymentInfo>> = _lanraLiaSignature

    private val _cityByCoordinates = MutableLiveData<CityByCoordinates>()
    val cityByCoordinates: LiveData<CityByCoordinates> = _cityByCoordinates

    private val _charityData = MutableLiveData<Event<Result<Charity>>>()
    val charityData: LiveData<Event<Result<Charity>>> = _charityData

    private val _freedomData = MutableLiveData<Event<Result<FreedomUser>>>()
    val freedomData: LiveData<Event<Result<FreedomUser>>> = _freedomData


}
