/*
 * Runs address saving and deleting through injected use cases in viewModelScope, and publishes
 * each result as LiveData for the fragment to observe. A save first records the address city for
 * analytics and push tagging, then emits the use case result wrapped in Event. A delete emits its
 * raw result.
 */
package kz.ixtario.chocofoodapp.presentation.map_address_detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.onesignal.OneSignal
import javax.inject.Inject
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.DeleteUserSuggestAddressesUseCase
import kz.ixtario.chocofoodapp.domain.database.address.SaveAddressUseCase
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@HiltViewModel
class AddAddressDetailViewModel @Inject constructor(
        private val saveAddressUseCase: SaveAddressUseCase,
        private val deleteUserSuggestAddressesUseCase: DeleteUserSuggestAddressesUseCase
) : ViewModel() {
    private val _saveAddressEvent = MutableLiveData<Event<Result<Unit>>>()
    val saveAddressEvent: LiveData<Event<Result<Unit>>> = _saveAddressEvent

    /**
     * Holds only the latest delete result, with no Event wrapper, so any new observer gets the
     * last value again.
     */
    private val _deleteAddressState = MutableLiveData<Result<Unit>>()
    val deleteAddressState: LiveData<Result<Unit>> = _deleteAddressState

    fun saveAddress(addressItem: AddressItem) {
        viewModelScope.launch {
            // Only a non-null city sets the client_city property and tag. A null city skips both,
            // and the save still runs.
            addressItem.city?.let {
                AnalyticsEventsHelper.ixtaRioAmplitude.setUserProperty("client_city" to it)
                OneSignal.User.addTag("client_city", it)
            }
            // The value is set after the use case returns. viewModelScope dispatches on the main
            // thread, which assigning value requires.
            _saveAddressEvent.value = Event(saveAddressUseCase(addressItem))
        }
    }

    fun deleteAddress(id: Int) {
        viewModelScope.launch {
            // The Int id reaches the use case as its decimal string; for example, 42 becomes "42".
            _deleteAddressState.value = deleteUserSuggestAddressesUseCase(id.toString())
        }
    }
}
