package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.payment_provider.ProviderCreator
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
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
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomUserUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CharityUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableProvidersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo

class CartFragmentViewModel(
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val getAvailableProvidersUseCase: GetAvailableProvidersUseCase,
    private val charityUseCase: CharityUseCase,
    private val freedomUserUseCase: FreedomUserUseCase,
    val allCartItems: Flow<List<CartItem>>,
    val orderingItem: OrderingItem,
) : ViewModel() {

    /**
     * The LiveData properties declared this way are exposed as read-only but backed by
     * MutableLiveData, so writes must cast them to MutableLiveData.
     */
    val currentAddress: LiveData<AddressItem> = MutableLiveData()

    val userProfileState: LiveData<Event<Result<UserProfile>>> = MutableLiveData()

    val restaurantState: LiveData<Event<Result<ComplexRestaurant>>> = MutableLiveData()

    val showPaymentTypesEvent: LiveData<Event<Result<ComplexRestaurant>>> = MutableLiveData()

    val showActivePromo: LiveData<Event<PromocodeV2>> = MutableLiveData()

    val showCompletionOrderEvent: LiveData<Event<Result<OrderItemAndOrderCreateResonse>>> = MutableLiveData()

    val showCompletionStormyOrderEvent: LiveData<Event<Result<OrderItemAndOrderCreateResponseStormy>>> =
        MutableLiveData()

    val createOrderStormyV2Event: LiveData<Event<Result<OrderCreateResponseStormyV2>>> = MutableLiveData()

    val foodFromCartItemResultLiveData = MutableLiveData<Food>()

    val postSecureRequestEvent: LiveData<Event<Result<SecureRequestItem>>> = MutableLiveData()

    val isActivePromoAvailableEvent: LiveData<Event<Boolean>> = MutableLiveData()

    val isActivePromoAvailableCheckEvent: LiveData<Event<Boolean>> = MutableLiveData()

    val clearFieldsEvent: LiveData<Event<Boolean>> = MutableLiveData()

    val processPaymentStatusEvent: LiveData<Event<Result<Unit>>> = MutableLiveData()

    val checkCashLimitEvent: LiveData<Event<Result<RemoteConfigsItem>>> = MutableLiveData()

    val remoteConfig: LiveData<Event<Result<RemoteConfigsItem>>> = MutableLiveData()

    val choosenPromo: LiveData<PromocodeV2> = MutableLiveData()

    val loading: LiveData<Boolean> = MutableLiveData()

    val bonusAmount: LiveData<Int> = MutableLiveData()

    private val _availableProvider = MutableLiveData<Provider>()
    val availableProvider: LiveData<Provider> = _availableProvider

    private val _resetPaymentType = MutableLiveData<Unit>()
    val resetPaymentType: LiveData<Unit> = _resetPaymentType

    val validatePromo: LiveData<String> = MutableLiveData()

    val orderPrice: LiveData<Int> = MutableLiveData()

    val cartEvents: LiveData<Result<List<DataHolderCartEvent>>> = MutableLiveData()

    val isCashLimitReached: LiveData<Boolean> = MutableLiveData()

    val cashLimit: LiveData<Int> = MutableLiveData()

    val restCloseInfo: LiveData<Event<String>> = MutableLiveData()

    var name: String = ""

    /**
     * The list starts empty, not null, so collectors always get a list to render.
     */
    val userBankCards: StateFlow<List<BankCard>> = MutableStateFlow<List<BankCard>>(listOf())

    val lastAddedCard: LiveData<Event<BankCard>> = MutableLiveData()

    /**
     * Null means no latest payment type is known yet.
     */
    val latestPaymentData: StateFlow<LatestPaymentType?> = MutableStateFlow<LatestPaymentType?>(null)

    val autoSelectedBankCard: LiveData<BankCard> = MutableLiveData()

    private val _restaurantPaymentTypes = MutableStateFlow<Restaurant.PaymentMethods?>(null)
    /**
     * Observers get nothing until the payment methods are set to a non-null value, so the UI never
     * receives a null placeholder.
     */
    val restaurantPaymentTypes = _restaurantPaymentTypes.filterNotNull().asLiveData()

    private val _providerCode = MutableStateFlow<String?>(null)
    val providerCode = _providerCode.filterNotNull().asLiveData()

    val approvedTypeForUi: LiveData<PaymentType> = MutableLiveData()

    private val _newCartAdded = MutableLiveData<Boolean>()
    val newCartAdded: LiveData<Boolean> = _newCartAdded

    /**
     * Becomes true once the restaurant payment methods hold a non-null value. It is false before
     * that and whenever there are no collectors, in which case sharing stops two seconds after the
     * last one leaves.
     */
    val isRestaurantTypesLoadedFirstly = _restaurantPaymentTypes.map { it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000L), false)

    private val _hasChargeToAutoSelect = MutableStateFlow<Boolean?>(null)
    /**
     * Null is filtered out, so subscribers see the default false until chargeAutoSelect is first
     * called, and after that only values that were explicitly set.
     */
    val hasChargeToAutoSelect = _hasChargeToAutoSelect.filterNotNull()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000L), false)

    val paymentTypesSectionAvailability: LiveData<Boolean> = MutableLiveData()

    val proceedOrderButtonAvailability: LiveData<Boolean> = MutableLiveData()

    val upSaleFoodListState: LiveData<List<Food>> = MutableLiveData()

    val iokaAccessToken: LiveData<Event<String>> = MutableLiveData()

    val lanraLiaSignature: LiveData<Event<LanraLiaPaymentInfo>> = MutableLiveData()

    val cityByCoordinates: LiveData<CityByCoordinates> = MutableLiveData()

    private val _charityData = MutableLiveData<Event<Result<Charity>>>()
    val charityData: LiveData<Event<Result<Charity>>> = _charityData

    private val _freedomData = MutableLiveData<Event<Result<FreedomUser>>>()
    val freedomData: LiveData<Event<Result<FreedomUser>>> = _freedomData

    /**
     * Checks the payment type on orderingItem against the methods the restaurant accepts: card,
     * cash, balance for bonus, and rakhmet in both spellings.
     */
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
        // Returns false when the restaurant payment methods have not loaded yet, because the set
        // stays empty and no type can match.
        return orderingItem.paymentType in restaurantPaymentTypeString
    }

    fun getCharity() {
        launchDataLoad {
            // The use case result, whether success or failure, is wrapped in an Event so an
            // observer handles it only once, for example after a configuration change.
            _charityData.value = Event(charityUseCase())
        }
    }

    fun getFreedomUser() {
        launchDataLoad {
            // Wrapped in an Event so it is consumed once, the same as the charity result.
            _freedomData.value = Event(freedomUserUseCase())
        }
    }

    /**
     * The first call turns hasChargeToAutoSelect from its initial false to a real value. Before
     * that, the null it starts with is filtered out.
     */
    fun chargeAutoSelect(set: Boolean) {
        _hasChargeToAutoSelect.value = set
    }

    fun setNewCartAdded(isReceived: Boolean) {
        _newCartAdded.value = isReceived
    }

    fun getAvailableProvider() {
        launchDataLoad {
            // The saved provider code is read before the request so it can be compared with the
            // code the server returns.
            val savedProviderCode = getSharedPreferenceUseCase.initiateGetSavedData("provider_code_key")
            when (val result = getAvailableProvidersUseCase()) {
                is Success -> {
                    // A successful response with no provider code changes nothing: the provider
                    // stays as it was and the payment type is not reset.
                    result.data.providerCode?.let { code ->
                        _providerCode.value = code
                        // The provider LiveData is only updated when ProviderCreator returns a
                        // provider for this code. The code itself is still published and still
                        // compared with the saved one either way.
                        ProviderCreator.getOrCreate(code)?.let { _availableProvider.value = it }
                        // A provider different from the saved one invalidates the chosen payment type
                        if (savedProviderCode != result.data.providerCode) {
                            _resetPaymentType.value = Unit
                        }
                    }
                }
                else -> _resetPaymentType.value = Unit
            }
        }
    }
}
