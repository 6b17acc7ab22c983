/*
 * Runs SMS phone authorization. requestSMSCode asks for a code and publishes the account result,
 * setChocoHashCode keeps that account's hash, and verifyPhone sends the phone, code, device id and
 * hash for checking. When verification returns a non-empty token, the token is saved, the user
 * profile is fetched, and on success the user id goes to analytics and push services and the FCM
 * token is sent. The saved locale is sent alongside. Each outcome reaches the fragment once, as an
 * Event-wrapped Result on LiveData, so verifyPhone fails at once unless setChocoHashCode has
 * stored a hash first.
 */
package kz.ixtario.chocofoodapp.presentation.authorization.sms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.onesignal.OneSignal
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.CentrifugoManager
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.AppLocale
import kz.ixtario.chocofoodapp.domain.models.IxtarioAccount
import kz.ixtario.chocofoodapp.domain.models.UserProfile
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestPhoneVerificationCodeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.VerifyPhoneUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendFcmTokenSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.user.SendUserCurrentLocaleUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UserProfileUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@HiltViewModel
class AuthorizationSMSFragmentViewModel @Inject constructor(
    private val requestCodeUseCase: RequestPhoneVerificationCodeUseCase,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    private val verifyPhoneUseCase: VerifyPhoneUseCase,
    private val userProfileUseCase: UserProfileUseCaseSuspend,
    internal val fcmTokenSuspend: SendFcmTokenSuspend,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val sendUserCurrentLocaleUseCase: SendUserCurrentLocaleUseCase,
    private val centrifugoManager: CentrifugoManager,
) : ViewModel() {

    /**
     * Carries the result of the code request, wrapped in Event so an observer consumes each
     * emission only once.
     */
    private val _requestPhoneVerificationState = MutableLiveData<Event<Result<IxtarioAccount>>>()
    val requestPhoneVerificationState: LiveData<Event<Result<IxtarioAccount>>> =
        _requestPhoneVerificationState

    private val _phoneVerificationState = MutableLiveData<Event<Result<VerifiedPhoneItem>>>()
    val phoneVerificationState: LiveData<Event<Result<VerifiedPhoneItem>>> =
        _phoneVerificationState

    /**
     * requestUserProfile posts here after the profile call, whether that call succeeded or not.
     */
    internal val _userProfileState = MutableLiveData<Event<Result<UserProfile>>>()
    val userProfileState: LiveData<Event<Result<UserProfile>>> =
        _userProfileState

    /**
     * Only launchDataLoad, and so only requestSMSCode, toggles this flag. verifyPhone reports
     * progress through Loading on its own LiveData instead.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * verifyPhone needs this hash. It stays null until setChocoHashCode receives an account that
     * has a non-null hash.
     */
    private val _chocoAccountHash = MutableLiveData<String?>()

    /**
     * Fire-and-forget: it runs in its own coroutine, so verifyPhone never waits for it. The string
     * stored under key_app_locale is parsed back into AppLocale with Gson.
     */
    private fun sendUserCurrentLocale() {
        viewModelScope.launch {
            sendUserCurrentLocaleUseCase(
                Gson().fromJson(
                    getSavedLocaleFromSharedPrefs().toString(),
                    AppLocale::class.java
                )
            )
        }
    }

    private fun getSavedLocaleFromSharedPrefs() =
        getSharedPreferenceDataUseCase.initiateGetSavedData("key_app_locale")

    /**
     * An account with no data or no hash leaves any hash set earlier in place.
     */
    fun setChocoHashCode(ixtarioAccount: IxtarioAccount) {
        ixtarioAccount.data?.hash?.let { _chocoAccountHash.value = it }
    }

    fun verifyPhone(phone: String, code: String, deviceId: String) {
        viewModelScope.launch {
            _phoneVerificationState.value = Event(Loading)

            val verifyPhone = _chocoAccountHash.value?.let {
                verifyPhoneUseCase(
                    phone,
                    code,
                    deviceId,
                    it
                )
            }

            // Side work runs only on Success. It finishes, profile fetch included, before the
            // verification result is posted below, so userProfileState emits before
            // phoneVerificationState does.
            when (verifyPhone) {
                is Success -> processVerifiedPhoneItem(verifyPhone.data, deviceId)
                else -> {}
            }

            // Without a hash the use case is skipped and verifyPhone is null, so a fixed failure
            // message is posted. Otherwise the use case result is forwarded whether or not it is a
            // Success. The hash cannot return to null in between, because setChocoHashCode only
            // ever stores non-null values.
            if (_chocoAccountHash.value == null) {
                _phoneVerificationState.value =
                    Event(Failed(Throwable("Код подтверждения не верен, либо истек")))
            } else _phoneVerificationState.value = Event(verifyPhone!!)
        }
    }

    private suspend fun processVerifiedPhoneItem(
        verifiedPhoneItem: VerifiedPhoneItem,
        deviceId: String
    ) {
        verifiedPhoneItem.let {
            // An empty token skips profile loading and locale sending, yet the Success still
            // reaches phoneVerificationState.
            if (it.token.isNotEmpty()) {
                requestUserProfile(it.token, deviceId)
                sendUserCurrentLocale()
            }
        }
    }

    fun requestSMSCode(phone: String) {
        launchDataLoad {
            _requestPhoneVerificationState.value = Event(requestCodeUseCase(phone))
        }
    }

    private suspend fun requestUserProfile(token: String, deviceId: String) {
        // The token is stored before the profile call, and that call is given no token as an
        // argument.
        saveSharedPreferenceUseCase.initiateSaveSharedData("user_token", token)
        val result = userProfileUseCase()
        if (result is Success) {
            val profile = result.data
            initializeAmplitudeUserId(profile.userId)
            setExternalUserIdOneSignal(profile.userId)
            sendFcmToken(deviceId, result)
        }
        // The connection is opened after the profile call whatever its outcome, and before the
        // profile result is posted.
        centrifugoManager.connect()
        _userProfileState.value = Event(result)
    }

    internal suspend fun sendFcmToken(deviceId: String, result: Result<UserProfile>) {
        // This returns as soon as the listener is registered, so the FCM token arrives later. If
        // the task fails, nothing is sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful)
                return@addOnCompleteListener

            val token = task.result
            // Launching in viewModelScope means the send is cancelled if the ViewModel is cleared
            // first.
            viewModelScope.launch(
                block = AuthorizationSMSFragmentViewModelSendFcmTokenClosure2x1(this, deviceId, token, result)
            )
        }
    }

    private fun initializeAmplitudeUserId(userId: Int) {
        AnalyticsEventsHelper.ixtaRioAmplitude.userId = userId
    }

    private fun setExternalUserIdOneSignal(userId: Int) {
        OneSignal.login(userId.toString())
    }

    /**
     * Sets loading to true for the duration of block and back to false once it returns. The
     * coroutine's Job is returned to the caller.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false
        }
    }
}
