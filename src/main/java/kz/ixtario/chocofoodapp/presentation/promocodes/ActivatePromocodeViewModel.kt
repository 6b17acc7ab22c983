/*
 * Activates a promocode through the use case inside viewModelScope and publishes the response,
 * wrapped in an Event, on a privately written LiveData that outside code reads through the
 * read-only property.
 */
package kz.ixtario.chocofoodapp.presentation.promocodes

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
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.usecases.api.promocode.ActivatePromocodeUseCase

@HiltViewModel
class ActivatePromocodeViewModel @Inject constructor(
    private val activatePromocodeUseCase: ActivatePromocodeUseCase
) : ViewModel() {

    private val _activatePromocode = MutableLiveData<Event<Result<BaseResponse<PromocodeV2>>>>()
    val activatePromocode: LiveData<Event<Result<BaseResponse<PromocodeV2>>>> = _activatePromocode

    fun activatePromocode(promocode: String) {
        // Each call starts its own coroutine and none cancels an earlier one, so results post in
        // completion order.
        launchDataLoad {
            val response = activatePromocodeUseCase.invoke(promocode)

            // Assigning value needs the main thread, and viewModelScope launches on the main
            // dispatcher.
            _activatePromocode.value = Event(response)
        }
    }

    private fun launchDataLoad(block: suspend () -> Unit): Job {
        // The job is cancelled when the ViewModel is cleared, so nothing is posted after that.
        return viewModelScope.launch {
            block()
        }
    }
}
