/*
 * Loads an extended restaurant menu by id and exposes it, together with a loading flag, as
 * read-only LiveData. getMenu runs the suspend use case in viewModelScope, so the request is
 * cancelled when the view model is cleared. The loading flag changes only through setLoading.
 */
package kz.ixtario.chocofoodapp.presentation.searchmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtendedSuspend
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SearchMenuViewModel @Inject constructor(
    private val getRestaurantExtendedSuspend: GetRestaurantExtendedSuspend
) : ViewModel() {

    /**
     * Backing fields stay private so only this class writes them; observers see the read-only
     * LiveData below.
     */
    private val _menuEvent = MutableLiveData<Event<Result<RestaurantExtended>>>()
    val menuEvent: LiveData<Event<Result<RestaurantExtended>>> = _menuEvent

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Setting value must happen on the main thread. This class never changes the flag on its own.
     */
    fun setLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    fun getMenu(restId: String) {
        // viewModelScope dispatches on the main thread, which lets the coroutine set value
        // directly. Overlapping getMenu calls each publish their own result, in the order they
        // finish.
        viewModelScope.launch {
            _menuEvent.value = Event(getRestaurantExtendedSuspend(restId))
        }
    }
}
