/*
 * Both loads run in viewModelScope, raise the loading flag around their call and send a Failed
 * result to alertHandler. The favourite list goes to favoriteRestaurantInfo as LiveData, so the
 * latest list survives until it is observed again. An inactive restaurant goes out through a
 * shared flow without replay, so only a collector that is active at that moment receives it.
 * Results that are neither Success nor Failed change nothing but still lower the flag.
 */
package kz.ixtario.chocofoodapp.presentation.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.ListOfRestaurants
import kz.ixtario.chocofoodapp.domain.models.restaurant.toComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetFavoriteRestaurantsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.favorite.GetInactiveRestaurantUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * The user's favourite restaurants near the current address; a restaurant that is not active is
 * loaded separately so its page can open in the inactive mode.
 */
@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val getFavoriteRestaurantsUseCase: GetFavoriteRestaurantsUseCase,
    private val getInactiveRestaurantUseCase: GetInactiveRestaurantUseCase,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val getCurrentAddressUseCase: GetCurrentAddressFlow,
) : ViewModel() {

    /**
     * Shared by both loads: each load sets it true when it starts and false when it ends.
     */
    private val loading = MutableStateFlow(false)

    private val _favoriteRestaurantInfo = MutableLiveData<ListOfRestaurants?>()
    val favoriteRestaurantInfo: LiveData<ListOfRestaurants?> = _favoriteRestaurantInfo

    private val _inactiveRestaurants = MutableSharedFlow<ComplexRestaurant>()
    val inactiveRestaurants: SharedFlow<ComplexRestaurant> = _inactiveRestaurants

    private val _alertHandler = MutableLiveData<Throwable>()
    val alertHandler: LiveData<Throwable> = _alertHandler

    /**
     * Read-only for the screen, which collects it to show progress.
     */
    fun isLoading(): StateFlow<Boolean> = loading

    /**
     * Read from shared preferences each time it is called, never cached here.
     */
    fun isUserAuthorized(): Boolean = getSharedPreferenceDataUseCase.isUserAuthorized()

    fun getAllFavoriteRestaurants() {
        viewModelScope.launch {
            loading.value = true
            // Takes only the first address the flow emits; it is null when the flow ends without
            // one, and the coordinates then fall back to 0.0.
            val address = getCurrentAddressUseCase().firstOrNull()
            // Only page 1 is requested, with a limit of 100, so favourites past the first 100
            // never reach the list.
            when (val result = getFavoriteRestaurantsUseCase(
                limit = FAVORITES_LIMIT,
                page = 1,
                lon = address?.lon ?: 0.0,
                lat = address?.lat ?: 0.0
            )) {
                is Success -> _favoriteRestaurantInfo.value = result.data
                is Failed -> _alertHandler.value = result.exception
                else -> {}
            }
            loading.value = false
        }
    }

    fun getSingleInactiveRestaurant(id: Int) {
        viewModelScope.launch {
            loading.value = true
            // With no buffer, emit suspends until every active collector has taken the restaurant,
            // so loading stays true until then; with no collector the restaurant is dropped at
            // once.
            when (val result = getInactiveRestaurantUseCase(id)) {
                is Success -> _inactiveRestaurants.emit(result.data.toComplexRestaurant(id.toString()))
                is Failed -> _alertHandler.value = result.exception
                else -> {}
            }
            loading.value = false
        }
    }

    companion object {
        /**
         * Size of the single favourites page.
         */
        private const val FAVORITES_LIMIT = 100
    }
}
