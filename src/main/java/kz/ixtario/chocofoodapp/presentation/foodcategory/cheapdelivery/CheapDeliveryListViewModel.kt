/*
 * Backs the cheap-delivery restaurant list screen. It exposes a paged restaurant flow, mirrors the
 * current delivery address into a state flow, and posts navigation and restaurant-lookup results
 * as one-off LiveData events. Coroutine work runs through launchDataLoad on viewModelScope, which
 * sets loading true before its block and false after the block returns. The UI can also set
 * loading directly.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.cheapdelivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCheapDeliveryRestaurantsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CheapDeliveryListViewModel @Inject constructor(
    currentAddressFlow: GetCurrentAddressFlow,
    private val getRestaurantUseCase: GetRestaurantUseCaseSuspendable,
    private val getCheapDeliveryRestaurantsUseCase: GetCheapDeliveryRestaurantsUseCase
) : ViewModel() {

    private val _goToRestEvent = MutableLiveData<Event<ComplexRestaurant>>()
    val goToRestEvent: LiveData<Event<ComplexRestaurant>> = _goToRestEvent

    private val _getRestaurantEvent = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val getRestaurantEvent: LiveData<Event<Result<ComplexRestaurant>>> = _getRestaurantEvent

    private val _cheapDeliveryRestaurantsList =
        MutableLiveData<Event<Result<ListOfRestaurants>>>()
    val cheapDeliveryRestaurantsList: LiveData<Event<Result<ListOfRestaurants>>> =
        _cheapDeliveryRestaurantsList

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    val currentAddress = MutableStateFlow<AddressItem?>(null)

    /**
     * The address collector runs inside launchDataLoad, so loading is reset to false only when the
     * address flow completes. Consecutive equal addresses are dropped before they reach
     * currentAddress.
     */
    init {
        launchDataLoad {
            currentAddressFlow.invoke().distinctUntilChanged().collect {
                currentAddress.value = it
            }
        }
    }

    /**
     * Requests pages starting at 1 with a limit of 20. cachedIn keeps loaded pages in
     * viewModelScope so an observer that collects again reuses them, though each call builds a new
     * cached flow.
     */
    suspend fun getRestaurants(): Flow<PagingData<ListOfRestaurants.RestaurantResult>> =
        getCheapDeliveryRestaurantsUseCase.getPaginated(
            CHEAP_DELIVERY_STARTING_PAGE,
            LIMIT
        ).cachedIn(viewModelScope)

    /**
     * Posts whatever Result the use case returns for this slug, once the suspend call finishes.
     */
    fun getRestaurantInfo(restaurantSlug: String) {
        launchDataLoad {
            _getRestaurantEvent.value =
                Event(getRestaurantUseCase.invoke(restaurantSlug))
        }
    }

    /**
     * True once the collector has stored a non-null address; false before any emission or after a
     * null one.
     */
    fun isCurrentAddressNotEmpty(): Boolean {
        return currentAddress.value != null
    }

    fun checkComplexRestaurant(complexRestaurant: ComplexRestaurant) {
        launchDataLoad {
            _goToRestEvent.value = Event(complexRestaurant)
        }
    }

    fun setLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    /**
     * viewModelScope runs on the main thread, so the LiveData values can be set directly rather
     * than posted.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job =
        viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false
        }

    companion object {
        /**
         * Passed as text, unlike the integer starting page.
         */
        const val LIMIT = "20"
        const val CHEAP_DELIVERY_STARTING_PAGE = 1
    }

}
