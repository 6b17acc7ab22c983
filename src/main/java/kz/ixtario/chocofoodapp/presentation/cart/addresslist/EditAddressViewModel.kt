/*
 * Runs the address save, delete and select use cases in viewModelScope coroutines and publishes
 * each outcome through LiveData. Each public method launches a coroutine, gets its use case
 * result, then assigns it to a mutable backing field exposed as read-only LiveData. Save and
 * select results are wrapped in Event, while delete results are stored unwrapped. Saving first
 * records the address city as an analytics user property and a push tag, then calls the use case.
 */
package kz.ixtario.chocofoodapp.presentation.cart.addresslist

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
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.database.address.DeleteUserSuggestAddressesUseCase
import kz.ixtario.chocofoodapp.domain.database.address.SaveAddressUseCase
import kz.ixtario.chocofoodapp.domain.database.address.SelectAddressUseCase
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

@HiltViewModel
class EditAddressViewModel @Inject constructor(
    private val deleteUserSuggestAddressesUseCase: DeleteUserSuggestAddressesUseCase,
    internal val saveAddressUseCase: SaveAddressUseCase,
    private val selectAddressUseCase: SelectAddressUseCase
) : ViewModel() {

    companion object : Tagger()

    private val _deleteAddressState: MutableLiveData<Result<Unit>> = MutableLiveData()
    /**
     * Because LiveData keeps its latest value, an observer that subscribes again receives the last
     * delete result again.
     */
    val deleteAddressState: LiveData<Result<Unit>> = _deleteAddressState
    internal val _saveAddressEvent: MutableLiveData<Event<Result<Unit>>> = MutableLiveData()
    val saveAddressEvent: LiveData<Event<Result<Unit>>> = _saveAddressEvent
    private val _selectedAddressState: MutableLiveData<Event<Result<AddressItem>>> =
        MutableLiveData()
    val selectedAddressState: LiveData<Event<Result<AddressItem>>> = _selectedAddressState

    fun saveAddress(addressItem: AddressItem) {
        // Tagging runs inside the coroutine before the save; a null city skips both tags, but the
        // save still runs.
        viewModelScope.launch {
            // Tag the user with the address city in analytics and push services
            addressItem.city?.let { city ->
                AnalyticsEventsHelper.ixtaRioAmplitude.setUserProperty("client_city" to city)
                OneSignal.User.addTag("client_city", city)
            }
            // viewModelScope uses the main dispatcher, which assigning value requires.
            _saveAddressEvent.value = Event(saveAddressUseCase(addressItem))
        }
    }

    fun deleteAddress(id: Int) {
        viewModelScope.launch {
            // The Int id reaches the use case as its decimal string, so 42 becomes "42".
            _deleteAddressState.value = deleteUserSuggestAddressesUseCase(id.toString())
        }
    }

    fun selectAddress(addressItem: AddressItem) {
        viewModelScope.launch {
            _selectedAddressState.value = Event(selectAddressUseCase(addressItem))
        }
    }
}
