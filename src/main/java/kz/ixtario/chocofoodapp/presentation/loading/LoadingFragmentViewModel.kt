/*
 * Runs the work behind a loading screen: it reads and writes preference values, sends user ids and
 * properties to analytics and OneSignal, and refreshes city and provider data before signalling
 * navigation. Coroutine methods run in viewModelScope, so they are cancelled when the ViewModel is
 * cleared. Both updateCities and requestProfile check for a stored "user_token" before calling
 * user-specific use cases. The screen watches goToMainScreenState, which is set only after
 * updateCities finishes its refresh.
 */
package kz.ixtario.chocofoodapp.presentation.loading

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.onesignal.OneSignal

import javax.inject.Inject

import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressUseCase
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetUpdatedCitiesSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableProvidersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.LogoutUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@HiltViewModel
class LoadingFragmentViewModel @Inject constructor(
    private val userProfileUseCase: UserProfileUseCaseSuspend,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getCurrentAddressUseCase: GetCurrentAddressUseCase,
    private val getAllCitiesUseCaseSuspend: GetUpdatedCitiesSuspend,
    private val getAvailableProvidersUseCase: GetAvailableProvidersUseCase,
) : ViewModel() {

    private val _goToMainScreenState = MutableLiveData<Event<Boolean>>()
    val goToMainScreenState: LiveData<Event<Boolean>> get() = _goToMainScreenState

    /**
     * Returns an empty string when the saved value is missing or is not a String, so callers never
     * receive null.
     */
    fun getSavedLocaleFromSharedPrefs(): String {
        val key = "key_app_locale"
        return getSharedPreferenceDataUseCase.initiateGetSavedData(key) as? String
            ?: ""
    }

    /**
     * The nullable cast gives null when no name is saved, but a stored non-String value would
     * throw ClassCastException.
     */
    fun getUserName() =
        getSharedPreferenceDataUseCase.initiateGetSavedData("profile_first_name") as String?

    fun saveLocaleToSharedPrefs(locale: String) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(
            "key_app_locale",
            locale
        )
    }

    fun setUserPropertyClientCity() {
        viewModelScope.launch {
            // Nothing is sent when there is no current address or its city is null.
            getCurrentAddressUseCase()?.city?.let { cityName ->
                AnalyticsEventsHelper.ixtaRioAmplitude
                    .setUserProperty(Pair("client_city", cityName))
            }
        }
    }

    fun updateCities() {
        // The steps run in order in one coroutine: cities first, then providers only when a token
        // is stored, then the event. Setting value directly is allowed because viewModelScope runs
        // on the main dispatcher.
        viewModelScope.launch {
            getAllCitiesUseCaseSuspend.invoke()
            if (isUserTokenAvailable()){
                getAvailableProvidersUseCase.invoke()
            }
            _goToMainScreenState.value = Event(true)
        }
    }

    fun requestProfile() {
        viewModelScope.launch {
            // Without a token no request is made, and a response other than Success leaves stored
            // ids and analytics unchanged.
            if (isUserTokenAvailable()) {
                val response = userProfileUseCase.invoke()
                if (response is Success) {
                    // The cast assumes a Success payload is a UserProfile and throws otherwise.
                    val userData = response.data as UserProfile
                    setAmplitudeUserId(userData.userId)
                    saveUserId(userData.userId)
                    setExternalUserIdOneSignal(userData.userId)
                }
            }
        }
    }

    fun initiateOneTimeLogout() {
        val tokenCleared =
            getSharedPreferenceDataUseCase.initiateGetSavedData("AUTHORIZATION_TOKEN_CLEARED_CHOCO_ACCOUNT") as Boolean?
        if (tokenCleared != true) {
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                "AUTHORIZATION_TOKEN_CLEARED_CHOCO_ACCOUNT",
                true
            )
            AnalyticsEventsHelper.ixtaRioAmplitude.unSetUserId()
            logoutUseCase.initiateLogout()
        }
    }

    private fun isUserTokenAvailable(): Boolean =
        getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") != null

    private fun saveUserId(userId: Int) {
        OneSignal.login(userId.toString())
        // The id is saved as an Int under "user_id".
        saveSharedPreferenceUseCase.initiateSaveSharedData("user_id", userId)
    }

    private fun setExternalUserIdOneSignal(userId: Int) {
        OneSignal.login(userId.toString())
    }

    private fun setAmplitudeUserId(userId: Int) {
        AnalyticsEventsHelper.ixtaRioAmplitude
            .setUserId(userId)
    }
}
