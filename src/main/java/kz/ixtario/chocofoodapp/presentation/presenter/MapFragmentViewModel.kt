/*
 * Turns map positions and typed text into address results for a map screen and hands them to the
 * UI as one-shot Event values over LiveData. Reverse geocoding of a point, reverse geocoding for a
 * city and the debounced suggestion search share one searchJob. Starting any of these three
 * cancels whichever one is still running, so only the latest request publishes. The current
 * address streams from a flow into LiveData. Saving an address and the city lookup by coordinates
 * run as separate coroutines that searchJob never cancels. Every coroutine runs in viewModelScope,
 * so all of them stop when the ViewModel is cleared.
 */
package kz.ixtario.chocofoodapp.presentation.presenter

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.yandex.mapkit.geometry.Point

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CityByCoordinates
import kz.ixtario.chocofoodapp.domain.models.geocode.SuggestAddresses.SuggestAddress
import kz.ixtario.chocofoodapp.domain.models.geocode.toAddressItem
import kz.ixtario.chocofoodapp.domain.usecases.api.address.GeocodeReverseUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SaveAddressUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.address.SuggestAddressesUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.cities.GetCityByCoordinatesSuspend
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

@HiltViewModel
class MapFragmentViewModel @Inject constructor(
        private val currentAddressUseCase: GetCurrentAddressFlow,
        private val mapGeocodeReverseUseCaseSuspend: GeocodeReverseUseCaseSuspend,
        private val suggestAddressesUseCaseSuspend: SuggestAddressesUseCaseSuspend,
        private val getCityByCoordinatesSuspend: GetCityByCoordinatesSuspend,
        private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
        private val saveAddressUseCase: SaveAddressUseCase
) : ViewModel() {

    /**
     * Reassigned after cancel on each new request, so a slow reply for an older point or query
     * cannot overwrite a newer result.
     */
    private var searchJob: Job? = null

    /**
     * Duplicates are dropped before nulls are filtered, so repeated values are not re-emitted; the
     * flow is collected only while the LiveData has an active observer.
     */
    val currentAddress: LiveData<AddressItem> =
            currentAddressUseCase.invoke()
                    .distinctUntilChanged()
                    .filterNotNull()
                    .asLiveData()

    private val _getGeocodedPositionEvent = MutableLiveData<Event<AddressItem>>()

    val getGeocodedPositionEvent: LiveData<Event<AddressItem>> = _getGeocodedPositionEvent

    private val _getGeocodedCityEvent = MutableLiveData<Event<AddressItem>>()

    val getGeocodedCityEvent: LiveData<Event<AddressItem>> = _getGeocodedCityEvent

    private val _getGeocodedAddressEvent = MutableLiveData<Event<List<SuggestAddress>>>()

    val getGeocodedAddressEvent: LiveData<Event<List<SuggestAddress>>> = _getGeocodedAddressEvent

    /**
     * Unlike the other backing fields this one is internal, so code elsewhere in the module can
     * set it.
     */
    internal val _pointCoordinates = MutableLiveData<Event<Point?>>()

    val pointCoordinates: LiveData<Event<Point?>> = _pointCoordinates

    private val _cityPointCoordinates = MutableLiveData<Event<Point>>()

    val cityPointCoordinates: LiveData<Event<Point>> = _cityPointCoordinates

    private val _saveAddressEvent = MutableLiveData<Event<Unit>>()

    val saveAddressEvent: LiveData<Event<Unit>> = _saveAddressEvent

    private val _progressSearch = MutableLiveData<Boolean>()

    val progressSearch: LiveData<Boolean> = _progressSearch

    private val _cityByCoordinatesEvent = MutableLiveData<Event<Result<CityByCoordinates>>>()

    val cityByCoordinatesEvent: LiveData<Event<Result<CityByCoordinates>>> = _cityByCoordinatesEvent

    private fun initializeReverseGeocode(point: Point) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A failed call and an empty result list both yield a default AddressItem, so every
            // request that is not cancelled still publishes an event.
            val addressItem = mapGeocodeReverseUseCaseSuspend.invoke(point.latitude, point.longitude).let { result ->
                when (result) {
                    is Success -> {
                        if (!result.data.data.isNullOrEmpty())
                            // Only the first geocoder match is used; the !! relies on the
                            // isNullOrEmpty check just above.
                            result.data.data!![0].toAddressItem()
                        else AddressItem()
                    }
                    else -> {
                        AddressItem()
                    }
                }
            }
            // Set directly rather than posted because viewModelScope runs on the main dispatcher.
            _getGeocodedPositionEvent.value = Event(addressItem)
        }
    }

    fun initiateDetermineLocation(point: Point) {
        initializeReverseGeocode(point)
    }

    /**
     * Authorization is judged only by whether a value is saved under the user_token key; its
     * content is not checked.
     */
    fun isUserAuthorized(): Boolean = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") != null

    /**
     * Not tied to searchJob, so a later search does not cancel a save in progress.
     */
    fun saveAddress(addressItem: AddressItem) {
        viewModelScope.launch {
            saveAddressUseCase.saveAddress(addressItem)
        }
    }

    /**
     * Same lookup as initializeReverseGeocode, but the result goes to getGeocodedCityEvent,
     * keeping a city pick apart from a point pick.
     */
    fun initiateDetermineCity(point: Point) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val addressItem = mapGeocodeReverseUseCaseSuspend.invoke(point.latitude, point.longitude).let { result ->
                when (result) {
                    is Success -> {
                        if (!result.data.data.isNullOrEmpty())
                            result.data.data!![0].toAddressItem()
                        else AddressItem()
                    }
                    else -> {
                        AddressItem()
                    }
                }
            }
            _getGeocodedCityEvent.value = Event(addressItem)
        }
    }

    fun geocodeAddress(address: CharSequence?, city: String = String.empty()) {
        // Null or empty input returns early without cancelling the running job or changing
        // progressSearch.
        if (address.isNullOrEmpty()) return
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Progress turns on before the wait and is reset only at the end of this same job.
            _progressSearch.value = true
            // debounce: a newer query cancels this job during the wait
            delay(300L)

            // With city Almaty and address Abay 10 the query becomes "Казахстан, Almaty, Abay 10".
            val suggest = suggestAddressesUseCaseSuspend.invoke("$STATE, $city, $address").let { result ->
                when (result) {
                    is Success -> {
                        result.data.data
                    }
                    else -> {
                        null
                    }
                }
            }

            // A failed call (null) and an empty list both become emptyList(), so observers always
            // get a list.
            _getGeocodedAddressEvent.value =
                    Event(
                            if (!suggest.isNullOrEmpty())
                                suggest
                            else emptyList()
                    )
            _progressSearch.value = false
        }
    }

    fun parseUriFromYandexSuggest(address: SuggestAddress) {
        // This ViewModel and the chosen suggestion go to the closure, which runs as the coroutine
        // body outside searchJob.
        viewModelScope.launch(block = MapFragmentViewModelParseUriFromYandexSuggestClosure(address, this))
    }

    fun getCityByCoordinates(latitude: Double, longitude: Double) {
        // The Result is forwarded unchanged, success or failure, leaving error handling to the
        // observer.
        viewModelScope.launch {
            _cityByCoordinatesEvent.value =
                    Event(getCityByCoordinatesSuspend.invoke(latitude, longitude))
        }
    }


    companion object {

        /**
         * Prefixed to every suggestion query to narrow results to one country.
         */
        const val STATE = "Казахстан"

    }

}
