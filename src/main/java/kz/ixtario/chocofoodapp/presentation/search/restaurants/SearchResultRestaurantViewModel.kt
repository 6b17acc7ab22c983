/*
 * Decides what the search results screen should do when a restaurant is tapped, and publishes each
 * decision as a one-shot Event through LiveData. An address flow collected from init keeps a flag
 * that gates every decision, so a user without an address is asked for one before delivery reach
 * or restaurant state is checked. Loading state and cart clearing are pass-through operations the
 * screen calls directly.
 */
package kz.ixtario.chocofoodapp.presentation.search.restaurants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.search.SearchRestaurantResult
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SearchResultRestaurantViewModel @Inject constructor(
    private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val getCurrentAddressFlow: GetCurrentAddressFlow
) : ViewModel() {

    private val _restStateCheckEvent = MutableLiveData<Event<SearchRestState>>()
    val restStateCheckEvent: LiveData<Event<SearchRestState>> = _restStateCheckEvent

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Starts false, so taps that come before the first flow emission show the address dialog.
     */
    private var isAddressAvailable = false

    init {
        observeCheckIfAddressIsNotEmpty()
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun clearCart() {
        viewModelScope.launch {
            databaseClearCartUseCase.invoke()
        }
    }

    /**
     * Checks run in priority order: missing address, then delivery reach, then restaurant state.
     * For example, an ACTIVE restaurant outside delivery gets the out-of-delivery dialog, not
     * navigation.
     */
    fun checkRestaurantStatus(rest: SearchRestaurantResult) {
        when {
            !isAddressAvailable -> {
                _restStateCheckEvent.value = Event(SearchRestState.DisplayAddressDialog)
            }
            rest.isDeliveryAvailable-> {
                when (rest.state) {
                    SearchRestaurantResult.RestaurantState.ACTIVE -> {
                        _restStateCheckEvent.value = Event(SearchRestState.GoToRest(rest.pk))
                    }
                    SearchRestaurantResult.RestaurantState.CLOSED_ON_SCHEDULE -> {
                        _restStateCheckEvent.value = Event(SearchRestState.DisplayRestaurantStoppedDialog)
                    }
                    else -> {
                        _restStateCheckEvent.value = Event(SearchRestState.DisplayRestaurantClosedDialog)
                    }
                }
            }
            else -> {
                _restStateCheckEvent.value = Event(SearchRestState.DisplayOutOfDeliveryDialog)
            }
        }
    }

    private fun observeCheckIfAddressIsNotEmpty() {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, and a null address clears the
            // flag again.
            getCurrentAddressFlow.invoke().collectLatest {
                isAddressAvailable = it != null
            }
        }
    }

}
