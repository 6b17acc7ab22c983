/*
 * Drives an address-suggestion screen. Typed text is debounced and sent to the suggestion use
 * case, and the results are posted as one-shot events. A chosen suggestion's coordinates become a
 * map Point posted on a second event stream. Saving an address and checking for a stored token are
 * independent calls. All work runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package kz.ixtario.chocofoodapp.presentation.suggest_address

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.mapkit.geometry.Point
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SaveAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SuggestAddressesUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@HiltViewModel
class SuggestAddressViewModel @Inject constructor(
    private val suggestAddressesUseCaseSuspend: SuggestAddressesUseCaseSuspend,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val saveAddressUseCase: SaveAddressUseCase
) : ViewModel() {

    /**
     * Holds the pending lookup so each new call cancels the previous one. Only text left unchanged
     * for 300 ms reaches the use case.
     */
    private var searchJob: Job? = null

    private val _getGeocodedAddressEvent =
        MutableLiveData<Event<List<SuggestAddresses.SuggestAddress>>>()
    val getGeocodedAddressEvent: LiveData<Event<List<SuggestAddresses.SuggestAddress>>> =
        _getGeocodedAddressEvent


    private val _pointCoordinates: MutableLiveData<Event<Point?>> = MutableLiveData()
    val pointCoordinates: LiveData<Event<Point?>>
        get() = _pointCoordinates

    fun geocodeAddress(address: CharSequence?, city: String = String.empty()) {
        // Null or empty input returns before the cancel, so a search already pending for earlier
        // text still completes and posts.
        if (address.isNullOrEmpty()) return
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce input before requesting suggestions
            delay(300)
            val addressResult =
                suggestAddressesUseCaseSuspend.invoke("Казахстан, $city, $address")
            if (addressResult is Success) {
                val addresses = (addressResult.data as SuggestAddresses).data ?: emptyList()
                _getGeocodedAddressEvent.value = Event(addresses)
            } else {
                // Failure posts an empty list, so observers clear old suggestions instead of
                // keeping them.
                _getGeocodedAddressEvent.value = Event(emptyList())
            }
        }
    }

    fun saveAddress(addressItem: AddressItem) {
        viewModelScope.launch {
            saveAddressUseCase.saveAddress(addressItem)
        }
    }

    fun isUserAuthorized() =
        getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") != null

    fun parseUriFromYandexSuggest(address: SuggestAddresses.SuggestAddress) {
        viewModelScope.launch {
            val point =
                if (address.geometry?.location?.lat != null && address.geometry.location.long != null) {
                    Point(
                        address.geometry.location.lat.toDouble(),
                        address.geometry.location.long.toDouble()
                    )
                } else null
            _pointCoordinates.value = Event(point)
        }
    }

}
