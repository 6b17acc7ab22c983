package kz.ixtario.chocofoodapp.presentation.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.ChocoJSONException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.IncreaseCountFoodUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItem
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.models.SecureRequestItem
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.CreateOrderHermesStormyV2UseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.ordering.PostSecureRequestUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.promocode.GetAllPromocodesShtormyUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class CartFragmentViewModel @Inject constructor(
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val getAllPromocodesShtormyUseCase: GetAllPromocodesShtormyUseCase,
    private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val increaseCountFoodUseCaseSuspend: IncreaseCountFoodUseCaseSuspend,
    private val createOrderHermesStormyV2UseCaseSuspend: CreateOrderHermesStormyV2UseCaseSuspend,
    private val postSecureRequestUseCaseSuspend: PostSecureRequestUseCaseSuspend
) : ViewModel() {

    private val _showActivePromo = MutableLiveData<Event<PromocodeV2>>()
    val showActivePromo: LiveData<Event<PromocodeV2>> = _showActivePromo

    /**
     * Starts as null and is never set in this class, so showActivePromo posts the empty promo
     * unless a value arrives by another path.
     */
    private val _choosenPromo = MutableLiveData<PromocodeV2?>(null)
    private val choosenPromo: LiveData<PromocodeV2?> = _choosenPromo

    private val _postSecureRequestEvent = MutableLiveData<Event<Result<SecureRequestItem>>>()
    val postSecureRequestEvent: LiveData<Event<Result<SecureRequestItem>>>
        get() = _postSecureRequestEvent

    private val _processPaymentStatusEvent = MutableLiveData<Event<Result<Unit>>>()
    val processPaymentStatusEvent: LiveData<Event<Result<Unit>>>
        get() = _processPaymentStatusEvent

    private val _createOrderStormyV2Event = MutableLiveData<Event<Result<OrderCreateResponseStormyV2>>>()
    val createOrderStormyV2Event: LiveData<Event<Result<OrderCreateResponseStormyV2>>>
        get() = _createOrderStormyV2Event

    private val _isActivePromoAvailableEvent = MutableLiveData<Event<Boolean>>()
    val isActivePromoAvailableEvent: LiveData<Event<Boolean>>
        get() = _isActivePromoAvailableEvent

    private val _isActivePromoAvailableCheckEvent = MutableLiveData<Event<Boolean>>()
    val isActivePromoAvailableCheckEvent: LiveData<Event<Boolean>>
        get() = _isActivePromoAvailableCheckEvent

    /**
     * Single mutable order shared by the charity, cashback, bonus and comment setters;
     * proceedOrder sends whatever state has built up here, so resets must run before a new
     * attempt.
     */
    val orderingItem: OrderingItem = OrderingItem()

    fun showActivePromo() {
        // With no promo chosen an empty PromocodeV2 is posted rather than nothing, so observers
        // always receive an event and must handle the blank case.
        _showActivePromo.value = choosenPromo.value?.let { Event(it) } ?: Event(PromocodeV2())
    }

    fun processPaymentStatus(data: Intent?) {
        if (data != null) {
            val json = data.getStringExtra("json")
            if (json != null) {
                try {
                    val jsonObject = JSONObject(json)
                    val paymentStatus = jsonObject.getString("payment_status")
                    // Only "ok" and "error" statuses post an event; any other status, a missing
                    // "json" extra or a null Intent leaves processPaymentStatusEvent unchanged, so
                    // the screen gets no result at all.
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
                    // Covers both unparseable JSON and a missing "payment_status" or "message"
                    // key, since getString throws instead of returning null; the fallback text on
                    // the line above is therefore never used.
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
        // Runs on the Firebase callback; a failed token fetch is dropped silently and the token is
        // not sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val fcmToken = task.result
            // Launched in viewModelScope, so the upload is cancelled if the ViewModel is cleared
            // before the callback fires.
            viewModelScope.launch(
                block = CartFragmentViewModelSendFcmTokenClosure1x1(this@CartFragmentViewModel, deviceId, fcmToken)
            )
        }
    }

    /**
     * The comment is written before the coroutine starts, so it is part of the order even if
     * creation later fails.
     */
    fun proceedOrder(comment: String) {
        orderingItem.comment = comment
        launchDataLoad {
            // The proceed button is hidden before the request so a second tap cannot submit the
            // same order twice; showing it again is left to whoever handles the result.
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
        orderingItem.charityAmount = amount
        orderingItem.charityPercent = percent
    }

    /**
     * Null rather than zero marks "no charity", keeping it apart from a deliberate amount of 0.
     */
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

    /**
     * Any non-Success result, or a missing result or list, is reported as "no promos available"
     * instead of an error.
     */
    fun checkForPromoAvailability() {
        launchDataLoad {
            when(val promoInfo = getAllPromocodesShtormyUseCase.invoke()) {
               is Success ->  { _isActivePromoAvailableEvent.value = Event(promoInfo.data.result?.results?.isNotEmpty() ?: false)}
                else -> { _isActivePromoAvailableEvent.value = Event(false)}
            }
        }
    }

    /**
     * Same check as checkForPromoAvailability but posts to a separate event, so opening the promo
     * screen and refreshing the badge do not consume each other's Event.
     */
    fun checkForPromoAvailabilityBeforeOpen() {
        launchDataLoad {
            when(val promoInfo = getAllPromocodesShtormyUseCase.invoke()) {
                is Success ->  { _isActivePromoAvailableCheckEvent.value = Event(promoInfo.data.result?.results?.isNotEmpty() ?: false)}
                else -> { _isActivePromoAvailableCheckEvent.value = Event(false)}
            }

        }
    }

    /**
     * Authorized only when a "user_token" is stored and non-empty; a missing key (null) counts as
     * logged out.
     */
    fun initiateCheckAuthorized(): Boolean {
        return getSharedPreferenceUseCase.initiateGetSavedData(
            "user_token"
        )?.isNotEmpty() == true
    }

    fun initiateIncreaseFood(cartId: Int) {
        // Runs outside launchDataLoad, so increasing the count does not go through its loading
        // handling.
        viewModelScope.launch { increaseCountFoodUseCaseSuspend.invoke(cartId) }
    }

    fun initiateGetRestaurantInformation(restaurantSlug: String) {
        launchDataLoad(CartFragmentViewModelInitiateGetRestaurantInformationClosure(restaurantSlug, this))
    }
}
