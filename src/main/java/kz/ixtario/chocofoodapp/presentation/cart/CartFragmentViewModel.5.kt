package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.payment_provider.CardProvider
import kz.ixtario.chocofoodapp.core.payment_provider.Provider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.CashProvider
import kz.ixtario.chocofoodapp.core.payment_provider.impl.RahmetProvider
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.DataHolderCartEvent
import kz.ixtario.chocofoodapp.domain.models.LatestPaymentType
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.PaymentType
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

// Members used below that are declared elsewhere in this class:
//
// fun getAllCartItems(): Flow<List<CartItem>>
// fun chargeAutoSelect(set: Boolean)
// private fun isLatestTypeMatchesWithAvailable(latestType: LatestPaymentType, availableTypes: Restaurant.PaymentMethods): Boolean
// fun setPaymentType(paymentType: String)
// fun setPaymentData(key: String, value: String)
// fun setDefaultPaymentProvider()
// fun setPaymentProvider(provider: Provider)
// private fun launchDataLoad(block: suspend () -> Unit): Job
// private fun setUserProfileProperties(userProfile: UserProfile)
class CartFragmentViewModel(
    private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase,
    private val getProfileUseCase: UserProfileUseCaseSuspend,
    private val getRemoteConfigsUseCaseSuspend: GetRemoteConfigsUseCaseSuspend,
    private val allCartItems: Flow<List<CartItem>>,
) : ViewModel() {

    private val _userProfileState = MutableLiveData<Event<Result<UserProfile>>>()

    private val _checkCashLimitEvent = MutableLiveData<Event<Result<RemoteConfigsItem>>>()

    private val _remoteConfig = MutableLiveData<Event<Result<RemoteConfigsItem>>>()

    private val _choosenPromo = MutableLiveData<PromocodeV2?>()

    private val _availableProvider = MutableLiveData<Provider?>()

    private val _resetPaymentType = MutableLiveData<Unit>()

    internal val _cartEventsLiveData = MutableLiveData<Result<List<DataHolderCartEvent>>>()

    private val orderingItem = OrderingItem()

    private val _userBankCards = MutableStateFlow<List<BankCard>>(emptyList())

    private val _latestPaymentData = MutableStateFlow<LatestPaymentType?>(null)

    private val _autoSelectedBankCard = MutableLiveData<BankCard?>()

    internal val _restaurantPaymentTypes = MutableStateFlow<Restaurant.PaymentMethods?>(null)

    private val _providerCode = MutableStateFlow<String?>(null)

    private val _approvedTypeForUi = MutableLiveData<PaymentType?>()

    private val _newCartAdded = MutableLiveData<Boolean?>(null)

    private val _isRestaurantTypesLoadedFirstly = MutableStateFlow(false)

    internal val _paymentTypesSectionAvailability = MutableLiveData<Boolean>()

    private val _proceedOrderButtonAvailability = MutableLiveData<Boolean>()

    private fun updateOrderItemsListOnCartEventsChange() {
        viewModelScope.launch {
            // collectLatest drops work for a stale cart event list as soon as a new one is posted.
            _cartEventsLiveData.asFlow().collectLatest(
                CartFragmentViewModelUpdateOrderItemsListOnCartEventsChangeClosure1x1(this@CartFragmentViewModel)
            )
        }
    }

    /**
     * Restores the user's latest payment type if the restaurant accepts it,
     * otherwise resets the selected payment type
     */
    private fun autoSelectPaymentMethod() {
        // Returns without touching the selection while either the latest payment type or the
        // restaurant's methods are still null, so the call is a no-op until both have loaded.
        val latestType = _latestPaymentData.value ?: return
        val availableTypes = _restaurantPaymentTypes.value ?: return
        if (isLatestTypeMatchesWithAvailable(latestType, availableTypes)) {
            when (latestType.type) {
                "card" -> {
                    // A saved card is restored only when the user has cards and the saved provider
                    // code equals the current one; the card id is looked up per provider, so an id
                    // from another provider would not match.
                    if (_userBankCards.value.isNotEmpty() && latestType.providerCode == _providerCode.value) {
                        val card = _userBankCards.value.firstOrNull {
                            it.getCardIdByProvider(_providerCode.value) == _latestPaymentData.value?.cardId
                        }
                        // When the saved card is no longer among the user's cards nothing is
                        // selected and no reset is signalled, because the return below is reached
                        // either way.
                        if (card != null) {
                            _autoSelectedBankCard.value = card
                            // Assumes the current provider is a CardProvider; any other provider,
                            // or none, makes this cast throw.
                            setPaymentData((_availableProvider.value as CardProvider).paymentDataKey, card.paymentData)
                            setDefaultPaymentProvider()
                            setPaymentType("card")
                        }
                        return
                    }
                    _resetPaymentType.value = Unit
                }
                "cash" -> {
                    setPaymentType("cash")
                    // Choosing cash also requests the cash limit config so the UI can check the
                    // order against it.
                    checkCashLimit()
                    setPaymentProvider(CashProvider())
                    _approvedTypeForUi.value = PaymentType.CASH
                }
                "rahmet", "rakhmet" -> {
                    setPaymentType("rahmet")
                    setPaymentProvider(RahmetProvider())
                    _approvedTypeForUi.value = PaymentType.RAHMET
                }
            }
        } else {
            _resetPaymentType.value = Unit
        }
    }

    /** Hides the payment type section when the restaurant accepts no payment type at all */
    private fun checkForRestaurantAvailabilities(): Boolean {
        val paymentMethods = _restaurantPaymentTypes.value
        // A null value means the methods are not loaded yet and counts as available; only an
        // explicit "no card, no rakhmet, no cash" hides the section and stops the chain.
        if (paymentMethods != null && !paymentMethods.card && !paymentMethods.rakhmet && !paymentMethods.cash) {
            setPaymentTypeSectionVisibility(false)
            return false
        }
        return true
    }

    /**
     * Runs the auto-select only when no new card was just added and the restaurant accepts at
     * least one payment type; otherwise the section stays as it is.
     */
    fun proceedAutoSelectChain() {
        if (_newCartAdded.value != true && checkForRestaurantAvailabilities()) {
            viewModelScope.launch {
                // The section stays hidden while the chain runs and is shown again only at the
                // end, so the user cannot pick a type mid-selection.
                setPaymentTypeSectionVisibility(false)
                // The latest payment type is awaited before the bank cards are loaded, so both are
                // in place before autoSelectPaymentMethod reads them.
                val latestPaymentAsync = async(
                    block = CartFragmentViewModelProceedAutoSelectChainLatestPaymentAsyncClosure1x1(this@CartFragmentViewModel)
                )
                latestPaymentAsync.await()
                val userBankCardsAsync = async(
                    block = CartFragmentViewModelProceedAutoSelectChainUserBankCardsAsyncClosure1x1(this@CartFragmentViewModel)
                )
                userBankCardsAsync.await()
                autoSelectPaymentMethod()
                // Marks that the restaurant's payment types have gone through the auto-select
                // chain at least once.
                if (!_isRestaurantTypesLoadedFirstly.value) {
                    _isRestaurantTypesLoadedFirstly.value = true
                }
                // Clears the auto-select charge so the chain is not triggered again until it is
                // set once more.
                chargeAutoSelect(false)
                setPaymentTypeSectionVisibility(true)
            }
        }
    }

    private fun observeRestaurantPaymentMethods() {
        viewModelScope.launch {
            // Starts hidden until the cart's restaurant payment methods have been processed.
            _paymentTypesSectionAvailability.value = false
            // collectLatest cancels the handling of an older cart list when a newer one arrives.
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

    fun initiateRequestProfile() {
        launchDataLoad {
            val result = getProfileUseCase()
            if (result is Success) {
                setUserProfileProperties(result.data)
            }
            // The profile result is posted as a one-shot Event on both success and failure;
            // properties are set only on success and before posting, so observers see them already
            // applied.
            _userProfileState.value = Event(result)
        }
    }

    fun getRemoteConfigs() {
        launchDataLoad {
            // Remote config entry 9 is requested here; checkCashLimit reads entry 4 instead.
            _remoteConfig.value = Event(getRemoteConfigsUseCaseSuspend(9))
        }
    }

    fun saveCloudPayment(apiKey: String) {
        saveSharedPreferenceDataUseCase.initiateSaveSharedData("cloud_payment_api_key", apiKey)
    }

    fun checkCashLimit() {
        launchDataLoad {
            _checkCashLimitEvent.value = Event(getRemoteConfigsUseCaseSuspend(4))
        }
    }

    fun choosePromo(promocode: PromocodeV2?) {
        // The ordering item keeps only the promo code string; a null promocode clears it.
        orderingItem.promocode = promocode?.code
        _choosenPromo.value = promocode
    }
}
