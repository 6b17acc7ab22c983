/*
 * Sends the user's answer to the Freedom agreement at most once and posts the outcome wrapped in
 * an Event. accept and decline share answer, which sets the answered flag before launching the
 * request on viewModelScope.
 */
package kz.ixtario.chocofoodapp.presentation.freedom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomAcceptAgreementUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.freedom.FreedomDeclineAgreementUseCase

@HiltViewModel
class FreedomAgreementViewModel @Inject constructor(
    private val acceptAgreementUseCase: FreedomAcceptAgreementUseCase,
    private val declineAgreementUseCase: FreedomDeclineAgreementUseCase
) : ViewModel() {

    private val _result = MutableLiveData<Event<Result<Unit>>>()
    val result: LiveData<Event<Result<Unit>>>
        get() = _result

    /**
     * The first answer is the user's: the sheet's dismiss listener calls decline() on every close,
     * also the one that follows an accept, and that late decline is not sent.
     */
    private var answered = false

    fun accept() = answer { acceptAgreementUseCase.invoke() }

    fun decline() = answer { declineAgreementUseCase.invoke() }

    private fun answer(request: suspend () -> Result<Unit>) {
        if (answered) return
        // The flag is set before the coroutine starts, so a decline that arrives while the accept
        // is still in flight is dropped as well.
        answered = true
        viewModelScope.launch {
            // Assigned on viewModelScope's main dispatcher; a request cancelled together with the
            // view model never posts a result.
            _result.value = Event(request())
        }
    }
}
