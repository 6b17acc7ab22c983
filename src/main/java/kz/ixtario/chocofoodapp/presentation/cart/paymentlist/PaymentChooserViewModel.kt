/*
 * Loads the user's bank cards for the payment chooser and publishes the result to observers
 * through LiveData. Loading starts when the view model is created. It runs in viewModelScope,
 * reads a saved provider code from shared preferences and passes it as a string to the cards use
 * case. The use case's Result is wrapped in an Event before it is published. If no provider code
 * is saved, nothing is published and the LiveData keeps its earlier value.
 */
package kz.ixtario.chocofoodapp.presentation.cart.paymentlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableCardsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

@HiltViewModel
class PaymentChooserViewModel @Inject constructor(
    private val getAvailableCardsUseCase: GetAvailableCardsUseCase,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) : ViewModel() {

    /**
     * Only this class writes the backing field; observers see it read-only through
     * userBankCardState.
     */
    private val _userBankCardState =
        MutableLiveData<Event<Result<BaseResponse<List<BankCard>>>>>()
    val userBankCardState: LiveData<Event<Result<BaseResponse<List<BankCard>>>>>
        get() = _userBankCardState

    init {
        // Loading starts at construction, and LiveData keeps the latest value, so an observer that
        // subscribes later still receives it.
        getUserBankCards()
    }

    /**
     * Each call launches a new coroutine and discards its Job, so calling this again does not
     * cancel a load that is still running.
     */
    fun getUserBankCards() {
        launchDataLoad {
            // Nothing to load until a provider code has been saved
            val providerCode =
                getSharedPreferenceDataUseCase.initiateGetSavedData("provider_code_key")
                    ?: return@launchDataLoad
            // Plain assignment to value works here because viewModelScope runs on the main thread.
            _userBankCardState.value =
                Event(getAvailableCardsUseCase.invoke(providerCode.toString()))
        }
    }

    /**
     * The coroutine is cancelled together with viewModelScope when the view model is cleared.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            block()
        }
    }
}
