/*
 * Backs a profile screen with LiveData built from locally saved values and a remote profile
 * request. At construction it reads the saved phone, user id, first name and bonus count from the
 * shared-preference use case and publishes each as a String, using an empty string when nothing is
 * stored. The remote profile load and the clearing of the cart and addresses run as coroutines in
 * viewModelScope. Their outcomes come back through LiveData wrapped in Event.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.DeleteAllAddressesExceptCurrentUseCase
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val profileUseCase: UserProfileUseCaseSuspend,
    private val deleteAllAddressesExceptCurrentUseCase: DeleteAllAddressesExceptCurrentUseCase,
    private val databaseClearCartAndAdditionalUseCaseSuspend: DatabaseClearCartAndAdditionalUseCaseSuspend
) : ViewModel() {

    private val _initializeUsername = MutableLiveData<String>()
    val initializeUsername: LiveData<String> = _initializeUsername

    private val _initializePhone = MutableLiveData<String>()
    val initializePhone: LiveData<String> = _initializePhone

    private val _initializeUserId = MutableLiveData<String>()
    val initializeUserId: LiveData<String> = _initializeUserId

    private val _initializeBonusAmount = MutableLiveData<String>()
    val initializeBonusAmount: LiveData<String> = _initializeBonusAmount

    /**
     * Every load wraps its Result in a new Event, so observers get a fresh value even when two
     * loads return equal data.
     */
    private val _userProfile = MutableLiveData<Event<Result<UserProfile>>>()
    val userProfile: LiveData<Event<Result<UserProfile>>> = _userProfile

    private val _deleteAllAddresses = MutableLiveData<Event<Unit>>()
    val deleteAllAddresses: LiveData<Event<Unit>> = _deleteAllAddresses

    private val _languageTooltip = MutableLiveData<String>()
    val languageTooltip: LiveData<String> = _languageTooltip

    /**
     * These calls use setValue, which must run on the main thread. Construction therefore has to
     * happen there, and the four values are in place before any observer attaches.
     */
    init {
        initiateExtractPhone()
        initiateExtractUserId()
        initiateExtractUsername()
        initiateExtractBonusAmount()
    }

    /**
     * Only a String stored under the locale key is published. Any other value leaves
     * languageTooltip unchanged.
     */
    fun getCurrentLocale() {
        (getSharedPreferenceUseCase.initiateGetSavedData("key_app_locale") as? String)?.let {
            _languageTooltip.value = it
        }
    }

    fun initiateExtractAboutVisitedState(): Boolean {
        // A missing or null entry gives false. A stored non-Boolean value makes the unchecked cast
        // throw ClassCastException.
        return getSharedPreferenceUseCase.initiateGetSavedData("key_about_application_visited_state")
                as Boolean? ?: false
    }

    fun initiateExtractCallbackVisitedState(): Boolean {
        return getSharedPreferenceUseCase.initiateGetSavedData("key_callback_centre_visited_state") as Boolean? ?: false
    }

    private suspend fun deleteAllAddresses() {
        deleteAllAddressesExceptCurrentUseCase.invoke()
        // The event is posted only after the delete use case returns.
        _deleteAllAddresses.postValue(Event(Unit))
    }

    private suspend fun clearCart() {
        databaseClearCartAndAdditionalUseCaseSuspend.invoke(false)
    }

    /**
     * The cart is cleared before the addresses are deleted. Observers of deleteAllAddresses
     * therefore hear about it only after both steps have finished.
     */
    fun clearAllData() {
        viewModelScope.launch {
            clearCart()
            deleteAllAddresses()
        }
    }

    fun initiateGetUserProfile() {
        launchDataLoad {
            val response = profileUseCase.invoke()
            // viewModelScope runs on the main dispatcher, so a direct value assignment is allowed
            // after the suspend call resumes.
            _userProfile.value = Event(response)
        }
    }

    fun initiateExtractUsername() {
        val extractValues = getSharedPreferenceUseCase.initiateGetSavedData("profile_first_name")
        _initializeUsername.value = extractValues as String? ?: String.empty()
    }

    fun initiateExtractBonusAmount() {
        val extractValues = getSharedPreferenceUseCase.initiateGetSavedData("profile_bonus_count")
        // toString turns a stored number into text, for example 150 becomes "150". A missing entry
        // becomes an empty string.
        _initializeBonusAmount.value = extractValues?.toString() ?: String.empty()
    }

    private fun initiateExtractPhone() {
        val extractedValue = getSharedPreferenceUseCase.initiateGetSavedData("KEY_AUTHORIZED_PHONE_NUMBER")
        _initializePhone.value = extractedValue as String? ?: String.empty()
    }

    fun initiateExtractUserId() {
        val extractedValue = getSharedPreferenceUseCase.initiateGetSavedData("user_id")
        // Like the bonus count, the id is converted with toString, so non-String stored ids still
        // display.
        _initializeUserId.value = extractedValue?.toString() ?: String.empty()
    }

    /**
     * The returned Job would allow cancellation, but initiateGetUserProfile discards it.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            block()
        }
    }

}
