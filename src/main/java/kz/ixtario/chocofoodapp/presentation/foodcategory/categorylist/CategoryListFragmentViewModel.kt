/*
 * Backs the category list screen: navigation requests, category results and a loading flag are
 * published as LiveData, and the current address is turned from a flow into LiveData.
 * getCategories reads the last address value held by that LiveData. asLiveData only collects while
 * the LiveData has an active observer, so the screen must observe currentAddress before categories
 * can load. The paging flows are cached in viewModelScope, so collecting them again within the
 * same view model does not restart paging. Work that changes state runs through launchDataLoad,
 * which raises the loading flag around each block.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.categorylist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCategoriesWithCountUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetPopularRestaurantsUseCaseFlow
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsUseCaseFlow
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CategoryListFragmentViewModel
@Inject
constructor(
        private val getRestaurantsUseCaseFlow: GetRestaurantsUseCaseFlow,
        private val getPopularRestaurantsUseCaseFlow: GetPopularRestaurantsUseCaseFlow,
        private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
        private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
        private val getCategoriesWithCountUseCase: GetCategoriesWithCountUseCase,
        getCurrentAddressUseCase: GetCurrentAddressFlow
) : ViewModel() {

    private val _goToRestEvent = MutableLiveData<Event<ComplexRestaurant>>()
    val goToRestEvent: LiveData<Event<ComplexRestaurant>> = _goToRestEvent

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    val currentAddress: LiveData<AddressItem?> = getCurrentAddressUseCase().asLiveData()

    private val _getCategoriesEvent = MutableLiveData<Event<Result<CategoriesResult>>>()
    val getCategoriesEvent: LiveData<Event<Result<CategoriesResult>>> = _getCategoriesEvent
    // Holds the latest category request so that a new call can cancel it.
    private var getCategoriesJob: Job? = null

    private val _restaurantsEvent = MutableLiveData<Event<Result<List<ComplexRestaurant>>>>()
    val restaurantsEvent: LiveData<Event<Result<List<ComplexRestaurant>>>> = _restaurantsEvent
    private var getRestaurantsJob: Job? = null

    internal fun getCategories() {
        // Cancelling first means that when calls come quickly, only the newest request can post to
        // _getCategoriesEvent.
        getCategoriesJob?.cancel()
        getCategoriesJob =
                launchDataLoad {
                    // If there is no address yet, or either coordinate is null, the block ends
                    // without posting anything. The loading flag still goes true and then false.
                    currentAddress.value?.lon?.let { lon ->
                        currentAddress.value?.lat?.let { lat ->
                            getCategoriesWithCountUseCase(longitude = lon, latitude = lat).apply {
                                // The whole Result, whatever its outcome, is posted wrapped in an
                                // Event.
                                _getCategoriesEvent.value = Event(this)
                            }
                        }
                    }
                }
    }

    fun saveCartCount(count: Int) {
        // The count is saved under this literal key, so anything that reads it must use the same
        // key.
        saveSharedPreferenceUseCase.initiateSaveSharedData("key_cart_count", count)
    }

    fun checkComplexRestaurant(complexRestaurant: ComplexRestaurant) {
        // The navigation event is posted through launchDataLoad, so the loading flag flips around
        // it.
        launchDataLoad { _goToRestEvent.value = Event(complexRestaurant) }
    }

    fun isCurrentAddressNotEmpty(): Boolean {
        // This is true only after the observed address flow has emitted a non-null value.
        return currentAddress.value != null
    }

    fun getPopularRestaurants(): Flow<PagingData<ComplexRestaurant>> {
        // Each call builds a new cached flow. The caller should keep the returned flow rather than
        // call this again.
        return getPopularRestaurantsUseCaseFlow().cachedIn(viewModelScope)
    }

    suspend fun getRestaurants(
            sort: String,
            category: String
    ): Flow<PagingData<ComplexRestaurant>> {
        return getRestaurantsUseCaseFlow.getCategoryOrSortedRestaurants(sort, category)
                .cachedIn(viewModelScope)
    }

    suspend fun getRestaurantsByCategories(
            categories: String
    ): Flow<PagingData<ComplexRestaurant>> {
        return getRestaurantsUseCaseFlow.getRestaurantsByMultipleCategories(categories)
                .cachedIn(viewModelScope)
    }

    fun clearCart() {
        launchDataLoad { databaseClearCartUseCase() }
    }

    // Runs the block in the view model scope, raising the loading flag while it works
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        // viewModelScope runs on the main dispatcher, so the LiveData values can be set directly
        // instead of posted.
        return viewModelScope.launch {
            _loading.value = true
            // If block throws or is cancelled, the next line does not run, and loading stays true
            // until another launch resets it.
            block()
            _loading.value = false
        }
    }
}
