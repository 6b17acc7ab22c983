/*
 * Turns a tapped food search result into a single one-shot event for the screen: navigate to the
 * restaurant or show a dialog, depending on whether an address is set and on the restaurant's
 * delivery and open state. An address flow collected from init keeps a flag current, and
 * checkRestaurantStatus reads that flag before anything else. clearCart runs the suspend
 * cart-clearing use case in viewModelScope. Events are posted with value, so checkRestaurantStatus
 * must be called on the main thread.
 */
package kz.ixtario.chocofoodapp.presentation.search.foods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.search.SearchFoodResult
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SearchResultFoodsViewModel @Inject constructor(
    private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
    private val getCurrentAddressFlow: GetCurrentAddressFlow
) : ViewModel() {

    private val _restStateCheckEvent = MutableLiveData<Event<SearchFoodState>>()
    val restStateCheckEvent: LiveData<Event<SearchFoodState>> = _restStateCheckEvent

    /**
     * Stays false until the address flow emits a non-null address, so a tap before the first
     * emission shows the address dialog.
     */
    private var isAddressAvailable = false

    init {
        observeCheckIfAddressIsNotEmpty()
    }

    fun clearCart() {
        viewModelScope.launch {
            databaseClearCartUseCase.invoke()
        }
    }

    /**
     * Checks run in a fixed order: address, then delivery, then restaurant state. For example,
     * delivery available with CLOSED_ON_SCHEDULE yields the stopped dialog. The food's own state
     * plays no part here.
     */
    fun checkRestaurantStatus(food: SearchFoodResult) {
        if (!isAddressAvailable) {
            _restStateCheckEvent.value = Event(SearchFoodState.DisplayAddressDialog)
            return
        }
        if (food.isDeliveryAvailable) {
            when (food.restaurantState) {
                SearchFoodResult.RestaurantState.ACTIVE -> {
                    _restStateCheckEvent.value =
                        Event(SearchFoodState.GoToRest(food.restaurantPk, food.pk))
                }
                SearchFoodResult.RestaurantState.CLOSED_ON_SCHEDULE -> {
                    _restStateCheckEvent.value = Event(SearchFoodState.DisplayRestaurantStoppedDialog)
                }
                else -> {
                    _restStateCheckEvent.value = Event(SearchFoodState.DisplayRestaurantClosedDialog)
                }
            }
        } else {
            _restStateCheckEvent.value = Event(SearchFoodState.DisplayOutOfDeliveryDialog)
        }
    }

    private fun observeCheckIfAddressIsNotEmpty() {
        viewModelScope.launch {
            // collectLatest keeps the flag tracking address changes for as long as viewModelScope
            // lives.
            getCurrentAddressFlow()
                .collectLatest { address ->
                    isAddressAvailable = address != null
                }
        }
    }

    /**
     * GoToRest carries the restaurant pk and the food pk taken from the tapped result.
     */
    sealed class SearchFoodState {
        class FailedToLoadRest(val exception: Throwable) : SearchFoodState()
        class GoToRest(val restaurantId: String, val foodPk: String) : SearchFoodState()
        object DisplayRestaurantClosedDialog : SearchFoodState()
        object DisplayRestaurantStoppedDialog : SearchFoodState()
        object DisplayAddressDialog : SearchFoodState()
        object DisplayOutOfDeliveryDialog : SearchFoodState()
    }
}
