/*
 * Backs a category-picking dialog: it reads the current address and uses its coordinates to load
 * categories with counts and to count restaurants for chosen categories. Both loads exit quietly
 * while no address is known, so the dialog must observe currentAddress first. All count calls
 * share one job, so each new count or clear cancels the running one and only the latest request
 * writes restaurantCounter.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.category_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.CategoriesResult
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCategoriesWithCountUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantCountByCategoryUseCase
import kz.ixtario.chocofoodapp.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CategoriesDialogViewModel @Inject constructor(
    getCurrentAddressUseCase: GetCurrentAddressFlow,
    private val getCategoriesWithCountUseCase: GetCategoriesWithCountUseCase,
    private val getRestaurantCountByCategoryUseCase: GetRestaurantCountByCategoryUseCase
) : BaseViewModel() {

    /**
     * Shared by countRestaurants, countRestaurantsOnStart and clear; cancelling before replacing
     * it keeps a stale response from overwriting a newer count.
     */
    private var countRestaurantsJob: Job? = null
    private var getCategoriesJob: Job? = null
    /**
     * asLiveData collects the flow only while observed, so value stays null until the dialog
     * observes it, and the loads below read value directly.
     */
    val currentAddress: LiveData<AddressItem?> = getCurrentAddressUseCase().asLiveData()

    private val _getCategoriesEvent = MutableLiveData<Event<Result<CategoriesResult>>>()
    val getCategoriesEvent: LiveData<Event<Result<CategoriesResult>>> = _getCategoriesEvent

    private val _restaurantCounter = MutableLiveData<Int>()
    val restaurantCounter: LiveData<Int> = _restaurantCounter

    private val _isAddressReceived = MutableStateFlow(false)
    val isAddressReceived: StateFlow<Boolean> = _isAddressReceived.asStateFlow()

    fun getCategories() {
        getCategoriesJob?.cancel()
        getCategoriesJob = launchDataLoad {
            // The use case takes longitude before latitude; a missing coordinate ends the load
            // without posting any event.
            val longitude = currentAddress.value?.lon ?: return@launchDataLoad
            val latitude = currentAddress.value?.lat ?: return@launchDataLoad
            _getCategoriesEvent.value =
                Event(getCategoriesWithCountUseCase(longitude, latitude))
        }
    }

    fun countRestaurants(categoriesId: List<String>, toRemove: Boolean, analyticsAction: () -> Unit) {
        countRestaurantsJob?.cancel()
        countRestaurantsJob = viewModelScope.launch {
            currentAddress.value ?: return@launch
            // Removing the last selected category resets the counter to 0 without a request; an
            // empty list with toRemove false still goes to the use case.
            if (categoriesId.isEmpty() && toRemove) {
                _restaurantCounter.value = 0
                return@launch
            }
            val latitude = currentAddress.value?.lat ?: return@launch
            val longitude = currentAddress.value?.lon ?: return@launch
            val result = getRestaurantCountByCategoryUseCase(categoriesId, longitude, latitude)
            // Failures keep the previous count and skip analyticsAction, so analytics fire only
            // for a count that was shown.
            if(result is Success) {
                _restaurantCounter.value = result.data.count
                analyticsAction()
            }
        }
    }

    fun addressReceived() {
        _isAddressReceived.value = true
    }

    /**
     * Same request as countRestaurants, without the empty-list shortcut or the analytics callback.
     */
    fun countRestaurantsOnStart(categoriesId: List<String>) {
        countRestaurantsJob?.cancel()
        countRestaurantsJob = viewModelScope.launch {
            val latitude = currentAddress.value?.lat ?: return@launch
            val longitude = currentAddress.value?.lon ?: return@launch
            val result = getRestaurantCountByCategoryUseCase(categoriesId, longitude, latitude)
            if(result is Success) {
                _restaurantCounter.value = result.data.count
            }
        }
    }

    fun clear() {
        countRestaurantsJob?.cancel()
        // Cancelling first stops a pending request from replacing this 0 when it finishes.
        _restaurantCounter.value = 0
    }
}
