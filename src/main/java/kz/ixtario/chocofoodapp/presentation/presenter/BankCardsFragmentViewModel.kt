/*
 * Backs the bank-cards screen. Each public method starts a coroutine in viewModelScope, calls a
 * use case and publishes the outcome through a LiveData field that wraps it in an Event. Listing
 * cards and deleting a card both need a provider code saved in preferences under
 * "provider_code_key". Listing also requires the available-providers call to succeed first. The
 * provider, access-token and signature methods post only on success with a non-null value, and for
 * the token a non-empty one, so observers receive nothing on failure. The signature flow builds
 * the payment info synchronously, then sets the returned signature on it before publishing.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Loading
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.AvailableProvider
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.LanraLiaSignature
import kz.ixtario.chocofoodapp.domain.usecases.api.user.DeleteBankCardUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableCardsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableProvidersUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.IokaAccessTokenUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.LanraLiaSignatureUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo

@HiltViewModel
class BankCardsFragmentViewModel @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val getAvailableCardsUseCase: GetAvailableCardsUseCase,
    private val getAvailableProvidersUseCase: GetAvailableProvidersUseCase,
    private val deleteBankCardUseCase: DeleteBankCardUseCase,
    private val iokaAccessTokenUseCase: IokaAccessTokenUseCase,
    private val lanraLiaSignatureUseCase: LanraLiaSignatureUseCase,
) : ViewModel() {

    /**
     * Receives the whole Result from the cards use case, so observers tell Success, Failed and
     * Loading apart themselves.
     */
    private val _availableCardEvent = MutableLiveData<Event<Result<BaseResponse<List<BankCard>>>>>()
    val availableCardEvent: LiveData<Event<Result<BaseResponse<List<BankCard>>>>> = _availableCardEvent

    /**
     * Set once per deleteUserBankCard call with the use case's Result, whatever its outcome.
     */
    private val _deleteCardEvent = MutableLiveData<Event<Result<Any>>>()
    val deleteCardEvent: LiveData<Event<Result<Any>>> = _deleteCardEvent

    private val _errorMessage = MutableLiveData<Event<Result<String>>>()
    val errorMessage: LiveData<Event<Result<String>>> = _errorMessage

    private val _paymentProvider = MutableLiveData<Event<String>>()
    val paymentProvider: LiveData<Event<String>> = _paymentProvider

    private val _iokaAccessToken = MutableLiveData<Event<String>>()
    val iokaAccessToken: LiveData<Event<String>> = _iokaAccessToken

    private val _lanraLiaSignature = MutableLiveData<Event<LanraLiaPaymentInfo>>()
    val lanraLiaSignature: LiveData<Event<LanraLiaPaymentInfo>> = _lanraLiaSignature

    fun getUserBankCards() {
        viewModelScope.launch {
            // The providers result only acts as a gate: its data is discarded, and any non-Success
            // outcome ends the coroutine without posting.
            val result = getAvailableProvidersUseCase.invoke()
            /** available provider loading */
            when (result) {
                is Success -> {
                }
                is Failed -> return@launch
                is Loading -> return@launch
            }

            // Read after the providers call, so it uses whatever is saved at that moment. A null
            // value ends the coroutine and observers get no event.
            val availableProviderCode = getSharedPreferenceDataUseCase.initiateGetSavedData(
                "provider_code_key"
            )

            /** no saved provider code */
            if (availableProviderCode == null)
                return@launch
            else {
                // The saved value is passed on in its toString() form.
                val response = getAvailableCardsUseCase.invoke(availableProviderCode.toString())
                _availableCardEvent.value = Event(response)
            }

        }
    }

    fun deleteUserBankCard(cardDeleteId: String) {
        viewModelScope.launch {
            // Without a saved provider code, the deletion is not attempted and no event is posted.
            val availableProviderCode = getSharedPreferenceDataUseCase.initiateGetSavedData(
                "provider_code_key"
            ) ?: return@launch
            val result = deleteBankCardUseCase.invoke(
                availableProviderCode.toString(),
                cardDeleteId
            )
            _deleteCardEvent.value = Event(result)
        }
    }

    fun getAvailableProvider() {
        viewModelScope.launch {
            val result = getAvailableProvidersUseCase.invoke()
            when (result) {
                is Success -> {
                    // The cast smart-casts data for the next line and throws ClassCastException if
                    // the data has another type.
                    @Suppress("UNCHECKED_CAST")
                    result.data as AvailableProvider
                    // A null provider code posts nothing.
                    result.data.getProviderCode()?.let { _paymentProvider.value = Event(it) }
                }
                else -> {
                }
            }
        }
    }

    fun getAccessToken() {
        viewModelScope.launch {
            val result = iokaAccessTokenUseCase.invoke()
            when (result) {
                is Success -> {
                    (result.data.result as String?)?.let {
                        if (it.isNotEmpty())
                            _iokaAccessToken.value = Event(it)
                    }
                }
                else -> {
                }
            }
        }
    }

    fun getSignatureForLanralia() {
        // Built before launching, so the saved user id and the locale are read on the calling
        // thread.
        val lanraLiaPaymentInfo = generatePaymentInfo()
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val result =
                lanraLiaSignatureUseCase.invoke(stringToSign = lanraLiaPaymentInfo.paramsForSignature)
            when (result) {
                is Success -> {
                    (result.result?.result as LanraLiaSignature?)?.signature?.let {
                        // let returns Unit here, so the elvis return fires only when the response,
                        // its nested result or the signature is null.
                        lanraLiaPaymentInfo.signature = it
                    } ?: return@launch
                    // Reached only after the signature has been set on the same object that is
                    // published.
                    _lanraLiaSignature.value = Event(lanraLiaPaymentInfo)
                }
                else -> {
                }
            }
        }
    }

    /**
     * The amount is zero and the description fixed. A missing user id becomes an empty customerId,
     * and a missing locale falls back to "ru".
     */
    private fun generatePaymentInfo(): LanraLiaPaymentInfo =
        LanraLiaPaymentInfo(
            merchantId = "LANRALIA_PROJECT_ID".toIntOrNull() ?: 0,
            null,
            amount = 0L,
            currency = "KZT",
            description = "Save card",
            customerId = getSharedPreferenceDataUseCase.initiateGetSavedData(
                "user_id"
            )?.toString() ?: "",
            country = "KZ",
        ).also { payInfo ->
            payInfo.languageCode = AppController.getInstance().getCurrentLocale()?.locale ?: "ru"
        }
}
