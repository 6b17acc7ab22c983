/*
 * Runs a sign-in chain on the ViewModel's coroutine scope. An authorization code and device ID are
 * exchanged for a ChocoToken, that token is exchanged for an app token, and the app token is saved
 * before the user profile is loaded. Each step runs only after the previous one returns Success. A
 * Failed result ends the chain and is published on authorizationState. Any other result ends it
 * without publishing anything. The locale and the FCM token are sent before the profile request.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.huaweiAuthorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.authorization.ChocoToken
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ChocoTokenUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

@HiltViewModel
class HuaweiAuthorizationViewModel @Inject constructor(
    private val userProfileUseCase: UserProfileUseCaseSuspend,
    private val chocoTokenUseCase: ChocoTokenUseCase,
    private val authorizationUseCase: AuthorizationUseCase,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    private val fcmTokenSuspend: SendFcmTokenSuspend,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val sendUserCurrentLocaleUseCase: SendUserCurrentLocaleUseCase
): ViewModel() {

    /**
     * Holds the single outcome of the chain. It is written only from viewModelScope, which runs on
     * the main thread, so the value is assigned directly.
     */
    private val _authorizationState = MutableLiveData<Event<kz.ixtario.chocofoodapp.core.util.Result<UserProfile>>>()
    val authorizationState: LiveData<Event<kz.ixtario.chocofoodapp.core.util.Result<UserProfile>>> get() = _authorizationState

    fun getChocoToken(code: String, deviceID: String) {
        viewModelScope.launch {
            // The "authorization_code" grant type marks the code as a one-time authorization code
            // being redeemed for a token.
            val result = chocoTokenUseCase.invoke(code = code, fingerPrint = deviceID, hash = "", grantType = "authorization_code")
            // A result that is neither Success nor Failed stops the chain and leaves
            // authorizationState unchanged, so observers receive no event.
            when(result) {
                is Success -> requestIxtarioToken(result.data, deviceID)
                is Failed -> _authorizationState.value = Event(Failed(result.exception))
                else -> {}
            }
        }
    }

    private suspend fun requestIxtarioToken(chocoToken: ChocoToken, deviceId: String) {
        val result = authorizationUseCase.invoke(chocoToken)
        when(result) {
            is Success -> {
                val token = result.data.token
                requestUserProfile(token, deviceId)
            }
            is Failed -> _authorizationState.value = Event(Failed(result.exception))
            else -> {}
        }
    }

    private suspend fun requestUserProfile(token: String, deviceId: String) {
        // The app token is stored under "user_token" before any of the following requests run.
        saveSharedPreferenceUseCase.initiateSaveSharedData("user_token", token)
        sendLocale()
        sendFcmToken(deviceId)
        // The profile result, whether Success or Failed, is published as it is.
        _authorizationState.value = Event(userProfileUseCase.invoke())
    }

    private suspend fun sendLocale() {
        // The saved locale is read as text and parsed from JSON into an AppLocale.
        val userLocale = getSharedPreferenceDataUseCase.initiateGetSavedData("key_app_locale").toString()
        val locale = Gson().fromJson(userLocale, AppLocale::class.java)
        sendUserCurrentLocaleUseCase.invoke(locale)
    }

    private suspend fun sendFcmToken(deviceId: String) {
        // The token is sent asynchronously once Firebase delivers it; this function does not wait for it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if(!task.isSuccessful) return@addOnCompleteListener

            val fcm = task.result
            // The listener runs outside a coroutine, so a coroutine is launched to call the
            // suspend use case. It is cancelled if the ViewModel is cleared.
            viewModelScope.launch {
                fcmTokenSuspend.invoke(deviceId, fcm)
            }
        }
    }
}
