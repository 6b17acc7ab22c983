/*
 * Drives phone-based sign-in: fetching recaptcha data, requesting an SMS code, verifying that
 * code, and loading the user profile once a session token is obtained. The phone number and
 * account hash from the SMS request are kept in memory and persisted, and verification reads them
 * back. Verification chains three steps: exchange the code for a ChocoToken, trade it for an app
 * token, then store that token and run the post-login calls. Each outcome is sent once to the UI
 * as an Event-wrapped Result through LiveData, so screens can react to it a single time.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.newauthorization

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
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.authorization.AuthorizationData
import kz.ixtario.chocofoodapp.domain.models.authorization.ChocoToken
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.AuthorizationUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ChocoTokenUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RecaptchaSiteTokenUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestSMSCodeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomAcceptAgreementUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.AuthorizationDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

@HiltViewModel
class NewAuthorizationViewModel @Inject constructor(
    private val userProfileUseCase: UserProfileUseCaseSuspend,
    private val requestSMSCodeUseCase: RequestSMSCodeUseCase,
    private val recaptchaSiteTokenUseCase: RecaptchaSiteTokenUseCase,
    private val chocoTokenUseCase: ChocoTokenUseCase,
    private val authorizationUseCase: AuthorizationUseCase,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    internal val fcmTokenSuspend: SendFcmTokenSuspend,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val sendUserCurrentLocaleUseCase: SendUserCurrentLocaleUseCase,
    private val authorizationDataUseCase: AuthorizationDataUseCase,
    private val acceptAgreementUseCase: FreedomAcceptAgreementUseCase
) : ViewModel() {

    /**
     * Receives Success(Unit) or Failed only for the outcome of the SMS code request.
     */
    private val _phoneVerificationState = MutableLiveData<Event<Result<Unit>>>()
    val phoneVerificationState: LiveData<Event<Result<Unit>>>
        get() = _phoneVerificationState

    /**
     * In this class it only ever receives Failed values; a successful verification ends in
     * userProfileState instead.
     */
    private val _smsCodeVerificationState = MutableLiveData<Event<Result<VerifiedPhoneItem>>>()
    val smsCodeVerificationState: LiveData<Event<Result<VerifiedPhoneItem>>>
        get() = _smsCodeVerificationState

    private val _userProfileState = MutableLiveData<Event<Result<UserProfile>>>()
    val userProfileState: LiveData<Event<Result<UserProfile>>>
        get() = _userProfileState

    private val _recaptchaSiteTokenState = MutableLiveData<Event<Result<RecaptchaInfo>>>()
    val recaptchaSiteTokenState: LiveData<Event<Result<RecaptchaInfo>>>
        get() = _recaptchaSiteTokenState

    /**
     * Emitted only when previously saved login data exists, so the screen can prefill the phone
     * number.
     */
    private val _phoneNumberState = MutableLiveData<Event<AuthorizationData>>()
    val phoneNumberState: LiveData<Event<AuthorizationData>>
        get() = _phoneNumberState

    /**
     * These two fields are shared between the SMS request and the verification step, and
     * verification needs both to be non-empty.
     */
    private var phoneNumber: String? = null
    private var chocoAccountHash: String? = null


    /**
     * The use case result, success or failure, is wrapped unchanged in a one-shot Event.
     */
    fun getRecaptcha() {
        viewModelScope.launch {
            _recaptchaSiteTokenState.value = Event(recaptchaSiteTokenUseCase())
        }
    }

    /**
     * Restores a phone/hash pair saved by an earlier SMS request, so a code can be verified
     * without requesting a new one; when nothing is saved, no event is emitted and the fields keep
     * their values.
     */
    fun checkSavedHashAndPhoneNumber() {
        val lastLoginData = authorizationDataUseCase.getAuthorizationData()

        if (lastLoginData != null) {
            phoneNumber = lastLoginData.phoneNumber
            chocoAccountHash = lastLoginData.hash
            _phoneNumberState.value = Event(lastLoginData)
        }
    }

    private fun saveAuthorizationData() {
        // Copies into locals so the null checks smart-cast, which Kotlin does not allow on mutable
        // properties.
        val localPhoneNumber = phoneNumber
        val localChocoAccountHash = chocoAccountHash
        if (localPhoneNumber != null && localChocoAccountHash != null) {
            authorizationDataUseCase.saveAuthorizationData(
                localPhoneNumber,
                localChocoAccountHash
            )
        }
    }

    /**
     * Clears both the in-memory and the persisted copies; after this, verifyPhoneWithSMSCode
     * returns early until a new SMS request succeeds.
     */
    fun clearAuthorizationData() {
        phoneNumber = null
        chocoAccountHash = null
        authorizationDataUseCase.clearAuthorizationData()
    }

    fun sendSMSCodeForPhone(phoneNumber: String, recaptchaToken: String?) {
        // The number is stored before the request runs, so it stays set even if the request fails,
        // while the hash is replaced only on Success.
        this.phoneNumber = phoneNumber
        viewModelScope.launch {
            val smsCodeRequestResult = requestSMSCodeUseCase(recaptchaToken, phoneNumber)

            if (smsCodeRequestResult is Success) {
                chocoAccountHash = smsCodeRequestResult.data
                saveAuthorizationData()

                _phoneVerificationState.value = Event(Success(Unit))
            } else if (smsCodeRequestResult is Failed) {
                // TODO Handle exception
                _phoneVerificationState.value = Event(Failed(smsCodeRequestResult.exception))
            }
        }

    }

    fun verifyPhoneWithSMSCode(code: String, deviceID: String) {
        // Returns silently with no event, so the UI gets no response when no SMS request has set
        // these values.
        if (phoneNumber.isNullOrEmpty() || chocoAccountHash.isNullOrEmpty()) {
            return
        }

        // The !! is backed by the guard above, and the "hash_and_code" literal is passed to the
        // use case as-is.
        viewModelScope.launch {
            val ixtarioTokenResult =
                chocoTokenUseCase(code, deviceID, chocoAccountHash!!, "hash_and_code")
            if (ixtarioTokenResult is Success) {
                val ixtarioToken = ixtarioTokenResult.data
                requestIxtarioToken(ixtarioToken, deviceID)
            } else if (ixtarioTokenResult is Failed) {
                _smsCodeVerificationState.value = Event(Failed(ixtarioTokenResult.exception))
            }
        }
    }

    /**
     * A failure here is reported on the same LiveData as a failed code exchange, so the UI cannot
     * tell the two steps apart.
     */
    private suspend fun requestIxtarioToken(chocoToken: ChocoToken, deviceId: String) {
        val verifiedPhoneTokenResult = authorizationUseCase(chocoToken)
        if (verifiedPhoneTokenResult is Success) {
            val verifiedPhoneToken = verifiedPhoneTokenResult.data.token

            requestUserProfile(verifiedPhoneToken, deviceId)
        } else if (verifiedPhoneTokenResult is Failed) {
            _smsCodeVerificationState.value = Event(Failed(verifiedPhoneTokenResult.exception))
        }
    }

    /**
     * The token is saved before the follow-up calls, and the pending phone/hash pair is cleared
     * because login has finished; the results of the locale, FCM and agreement calls are not
     * checked, and only the profile result is emitted.
     */
    private suspend fun requestUserProfile(token: String, deviceId: String) {
        saveSharedPreferenceUseCase.initiateSaveSharedData(
            "user_token",
            token
        )
        authorizationDataUseCase.clearAuthorizationData()
        sendLocale()
        sendFcmToken(deviceId)
        acceptAgreementUseCase.invoke()
        _userProfileState.value = Event(userProfileUseCase.invoke())
    }

    private suspend fun sendLocale() {
        // toString() on a null preference yields the text "null", and any parse result of null
        // leaves the ru/ru/ru default in place.
        val localeSavedData =
            getSharedPreferenceDataUseCase.initiateGetSavedData("key_app_locale").toString()
        var locale = AppLocale("ru", "ru", "ru")
        Gson().fromJsonOrNull(localeSavedData, AppLocale::class.java)?.let { locale = it }
        sendUserCurrentLocaleUseCase.invoke(locale)
    }

    /**
     * Returns as soon as the listener is registered, so requestUserProfile does not wait for the
     * FCM upload, which runs later in its own coroutine.
     */
    private suspend fun sendFcmToken(deviceId: String) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener
                // A failed token fetch is dropped by the early return, so no upload is attempted
                // and nothing is reported.
                val token = task.result
                viewModelScope.launch {
                    fcmTokenSuspend(
                        deviceId = deviceId,
                        fcmToken = token
                    )
                }

            }
    }


}
