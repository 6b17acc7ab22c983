/*
 * Runs the SMS-confirmed account-freeze flow. It can load reCAPTCHA info, then request an SMS code
 * for the phone number saved in shared preferences. In freeze, the code and a stored account hash
 * are exchanged for a token, and that token freezes the user. Each outcome is posted as a one-shot
 * Event wrapping a Result through its own LiveData. setChocoHashCode must be called before freeze
 * or verifyPhone, because both read the hash it stores.
 */
package kz.ixtario.chocofoodapp.presentation.sms_deletion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.authorization.ChocoToken
import kz.ixtario.chocofoodapp.domain.models.authorization.RecaptchaInfo
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.ChocoTokenUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RecaptchaSiteTokenUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.RequestSMSCodeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.authorization.VerifyPhoneUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.FreezeUserUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

import retrofit2.Response

@HiltViewModel
class SMSDeletionViewModel @Inject constructor(
    private val requestSMSCodeUseCase: RequestSMSCodeUseCase,
    private val chocoTokenUseCase: ChocoTokenUseCase,
    private val recaptchaSiteTokenUseCase: RecaptchaSiteTokenUseCase,
    private val verifyPhoneUseCase: VerifyPhoneUseCase,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val freezeUserUseCase: FreezeUserUseCase
) : ViewModel() {

    private val _requestPhoneVerificationState = MutableLiveData<Event<Result<String>>>()
    val requestPhoneVerificationState: LiveData<Event<Result<String>>> get() = _requestPhoneVerificationState

    private val _phoneVerificationState = MutableLiveData<Event<Result<VerifiedPhoneItem>>>()
    val phoneVerificationState: LiveData<Event<Result<VerifiedPhoneItem>>> get() = _phoneVerificationState

    private val _freezeUserState = MutableLiveData<Event<Result<Response<Unit>>>>()
    val freezeUserState: LiveData<Event<Result<Response<Unit>>>> get() = _freezeUserState

    private val _recaptchaSiteTokenState = MutableLiveData<Event<Result<RecaptchaInfo>>>()
    val recaptchaSiteTokenState: LiveData<Event<Result<RecaptchaInfo>>> get() = _recaptchaSiteTokenState

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Holds the account hash given to setChocoHashCode. It is never exposed to observers and is
     * only read internally by freeze and verifyPhone.
     */
    private val _chocoAccountHash = MutableLiveData<String>()

    init {
        initiateExtractPhone()
    }

    fun getRecaptcha() {
        viewModelScope.launch {
            val result = recaptchaSiteTokenUseCase()
            _recaptchaSiteTokenState.value = Event(result)
        }
    }

    fun setChocoHashCode(hash: String) {
        _chocoAccountHash.value = hash
    }

    fun freeze(code: String, fingerPrint: String) {
        viewModelScope.launch {
            // If no hash has been set, the let block is skipped, so no request is made and
            // freezeUserState emits nothing.
            _chocoAccountHash.value?.let { hash ->
                val verifyHashAndCodeResult = chocoTokenUseCase(
                    code = code,
                    fingerPrint = fingerPrint,
                    hash = hash,
                    grantType = "hash_and_code"
                )
                // Only Success and Failed are handled. Any other result, such as Loading, posts no
                // state.
                when (verifyHashAndCodeResult) {
                    is Success -> {
                        // Re-reads the saved phone, which is an empty string when none is stored.
                        val phone = initiateExtractPhone()
                        val acckessToken =
                            (verifyHashAndCodeResult.data as ChocoToken).accessToken
                        val result = freezeUserUseCase(phone, acckessToken)
                        _freezeUserState.value = Event(result)
                    }
                    is Failed -> {
                        // Only the exception is carried over, rewrapped so that it fits the freeze
                        // state's Result type.
                        _freezeUserState.value = Event(Failed(verifyHashAndCodeResult.exception))
                    }
                    else -> {}
                }
            }
        }
    }

    fun verifyPhone(phone: String, code: String, deviceId: String) {
        viewModelScope.launch {
            // Loading is posted before the call so observers can show progress while verification
            // runs.
            _phoneVerificationState.value = Event(Loading)
            val data = _chocoAccountHash.value?.let { hash ->
                verifyPhoneUseCase(
                    phone = phone,
                    code = code,
                    deviceId = deviceId,
                    chocoAccountHash = hash
                )
            }
            // The non-null assertion requires setChocoHashCode to have run first; otherwise data
            // is null and this throws NullPointerException inside the coroutine.
            _phoneVerificationState.value = Event(data!!)
        }
    }

    fun requestSMSCode(recaptchaToken: String?) {
        // The phone is read synchronously before the coroutine starts, so the request uses the
        // number saved at the moment of this call.
        val phone = initiateExtractPhone()
        launchDataLoad {
            val result = requestSMSCodeUseCase.invoke(recaptchaToken, phone)
            _requestPhoneVerificationState.value = Event(result)
        }
    }

    /**
     * Wraps a suspend block so that loading is true while it runs and false once it returns
     * normally. The Job is returned so a caller could cancel or join it.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false
        }
    }

    /**
     * Looks up the saved phone number by key. A missing or null value falls back to
     * String.empty(), and a stored value that is not a String throws ClassCastException at the
     * cast.
     */
    fun initiateExtractPhone(): String {
        return (
            getSharedPreferenceUseCase.initiateGetSavedData(
                "KEY_AUTHORIZED_PHONE_NUMBER"
            ) as String?
            ) ?: String.empty()
    }
}
