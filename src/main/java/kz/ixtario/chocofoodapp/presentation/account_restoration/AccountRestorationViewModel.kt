/*
 * Calls the unfreeze use case with the saved user token, prefixed with "Token ", and publishes the
 * result wrapped in an Event through unfreezeState. The user id from shared preferences is also
 * exposed as text.
 */
package kz.ixtario.chocofoodapp.presentation.account_restoration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.usecases.api.user.UnfreezeUserUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import retrofit2.Response

@HiltViewModel
class AccountRestorationViewModel @Inject constructor(
    private val unfreezeUserUseCase: UnfreezeUserUseCase,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) : ViewModel() {

    private val _unfreezeState = MutableLiveData<Event<Result<Response<Unit>>>>()
    val unfreezeState: LiveData<Event<Result<Response<Unit>>>>
        get() = _unfreezeState

    fun unfreeze() {
        // When no "user_token" is saved, the empty string is passed on without the "Token "
        // prefix. A saved value must be a String, or the cast throws.
        val savedToken : String = getSharedPreferenceDataUseCase
            .initiateGetSavedData("user_token")?.let { "Token ${it as String}" } ?: String.empty()

        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly rather than
            // through postValue once the use case returns.
            _unfreezeState.value = Event(unfreezeUserUseCase.invoke(savedToken))
        }
    }

    /**
     * Any saved "user_id" is turned into text with toString, so an Int 42 becomes "42". A missing
     * id gives the empty string.
     */
    fun initiateExtractId(): String =
        getSharedPreferenceDataUseCase
            .initiateGetSavedData("user_id")?.toString() ?: String.empty()

}
