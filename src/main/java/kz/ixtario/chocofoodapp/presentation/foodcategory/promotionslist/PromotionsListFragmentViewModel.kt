/*
 * Backs a paged promotions screen. It exposes the promotion stream, the current address and
 * one-shot LiveData events for a chosen or fetched restaurant. Restaurant lookup, navigation and
 * cart clearing all go through launchDataLoad, which sets the shared loading flag around each
 * coroutine.
 */
package kz.ixtario.chocofoodapp.presentation.foodcategory.promotionslist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.address.GetCurrentAddressFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.AddressItem
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.promotions.Promotion
import kz.ixtario.chocofoodapp.domain.usecases.api.promotions.GetPaginatedPromotionsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PromotionsListFragmentViewModel @Inject constructor(
    private val promotionsPaginationUseCase: GetPaginatedPromotionsUseCase,
    private val databaseClearCartUseCase: DatabaseClearCartAndAdditionalUseCaseSuspend,
    currentAddressFlow: GetCurrentAddressFlow,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    private val getRestaurantUseCase: GetRestaurantUseCaseSuspendable
) : ViewModel() {

    private val _goToRestEvent: MutableLiveData<Event<ComplexRestaurant>> = MutableLiveData()
    val goToRestEvent: LiveData<Event<ComplexRestaurant>> = _goToRestEvent

    private val _getRestaurantEvent: MutableLiveData<Event<Result<ComplexRestaurant>>> = MutableLiveData()
    val getRestaurantEvent: LiveData<Event<Result<ComplexRestaurant>>> = _getRestaurantEvent

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    /**
     * asLiveData collects the address flow only while this LiveData has an active observer, so its
     * value stays null until the first emission.
     */
    val currentAddress: LiveData<AddressItem?> = currentAddressFlow.invoke().asLiveData()

    fun saveCartCount(count: Int) {
        saveSharedPreferenceUseCase.initiateSaveSharedData("key_cart_count", count)
    }

    fun getRestaurantInfo(restaurantSlug: String) {
        launchDataLoad {
            // The Event wrapper lets an observer handle each result once, even if the LiveData is
            // observed again later.
            _getRestaurantEvent.value = Event(getRestaurantUseCase(restaurantSlug))
        }
    }

    /**
     * Returns false both when no address is stored and when the address flow has not emitted yet.
     */
    fun isCurrentAddressNotEmpty(): Boolean {
        return currentAddress.value != null
    }

    /**
     * Goes through launchDataLoad only to post the event inside the loading toggle; nothing is
     * loaded here.
     */
    fun checkComplexRestaurant(complexRestaurant: ComplexRestaurant) {
        launchDataLoad {
            _goToRestEvent.value = Event(complexRestaurant)
        }
    }

    /**
     * Each call invokes the use case again and caches a separate flow in viewModelScope, so a
     * caller that needs one shared paging stream should keep the first flow it gets.
     */
    fun getPromotions(): Flow<PagingData<Promotion>> =
        promotionsPaginationUseCase.invoke().cachedIn(viewModelScope)

    fun clearCart() {
        launchDataLoad {
            databaseClearCartUseCase.invoke()
        }
    }

    /**
     * viewModelScope launches on the main dispatcher, which lets value be set directly. Loading
     * turns true before the block and false once the block returns.
     */
    private fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            _loading.value = true
            block()
            _loading.value = false
        }
    }
}
