/*
 * Holds the menu tab's state for a restaurant detail screen. It exposes the cart as a Flow, and
 * exposes LiveData for a progress flag, restaurant data and collection items, with each one-shot
 * result wrapped in Event. getRestaurantExtended runs two loads at once in viewModelScope and sets
 * progress true, then posts both results, then sets it false. The add, update, remove and clear
 * cart actions each launch a coroutine that calls one database use case; adding first builds a
 * CartItem from a Food and its restaurant. Saving the cart count writes a shared preference
 * directly, while two actions hand their work to closure classes that receive this view model.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseClearCartAndAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseGetAllCartItemUseCaseFlow
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseRemoveCertainCartUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseUpdateCartItemUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionContentUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetCollectionsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtendedSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt supplies every constructor dependency; allCartItemUseCaseFlow is a plain parameter used
 * only to initialize allCartItems.
 */
@HiltViewModel
class MenuViewModel @Inject constructor(
    allCartItemUseCaseFlow: DatabaseGetAllCartItemUseCaseFlow,
    internal val restaurantExtendedSuspend: GetRestaurantExtendedSuspend,
    private val databaseAddCartItemUseCaseSuspend: DatabaseAddCartItemUseCaseSuspend,
    private val databaseUpdateCartItemUseCaseSuspend: DatabaseUpdateCartItemUseCaseSuspend,
    private val databaseRemoveCertainCartUseCaseSuspend: DatabaseRemoveCertainCartUseCaseSuspend,
    private val saveSharedPreferencesUseCase: SaveSharedPreferenceUseCase,
    private val databaseClearCartAndAdditionalUseCaseSuspend: DatabaseClearCartAndAdditionalUseCaseSuspend,
    internal val getCollectionsUseCase: GetCollectionsUseCase,
    internal val getCollectionContentUseCase: GetCollectionContentUseCase,
    internal val gson: Gson,
    internal val getRestaurantUseCase: GetRestaurantUseCaseSuspendable
) : ViewModel() {

    /**
     * The use case is invoked once at construction, so every collector receives this same Flow
     * instance rather than one from a new call.
     */
    val allCartItems: Flow<List<CartItem>> = allCartItemUseCaseFlow.invoke()

    private val _progressState = MutableLiveData<Boolean>()
    val progressState: LiveData<Boolean>
        get() = _progressState

    private val _restaurantExtendedEvent = MutableLiveData<Event<Result<RestaurantExtended>>>()
    val restaurantExtendedEvent: LiveData<Event<Result<RestaurantExtended>>>
        get() = _restaurantExtendedEvent

    private val _complexRestaurantEvent = MutableLiveData<Event<Result<ComplexRestaurant>>>()
    val complexRestaurantEvent: LiveData<Event<Result<ComplexRestaurant>>>
        get() = _complexRestaurantEvent

    /**
     * Internal rather than private, so code in this module that holds the view model can post to
     * it; collectionFood is the read-only view.
     */
    internal val _collectionFood = MutableLiveData<Event<List<DelegateAdapterItem>>>()
    val collectionFood: LiveData<Event<List<DelegateAdapterItem>>>
        get() = _collectionFood

    fun getRestaurantExtended(restaurantId: String) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            _progressState.value = true
            // Both requests start in parallel; results are published in order
            val restaurantExtended =
                async(block = MenuViewModelGetRestaurantExtendedExtendedClosure1x1(this@MenuViewModel, restaurantId))
            val complexRestaurant =
                async(block = MenuViewModelGetRestaurantExtendedComplexClosure1x1(this@MenuViewModel, restaurantId))
            // Awaiting the extended result first holds back the complex event: if the complex load
            // ends at 100 ms and the extended one at 300 ms, both post at about 300 ms, extended
            // first.
            _restaurantExtendedEvent.value = Event(restaurantExtended.await())
            _complexRestaurantEvent.value = Event(complexRestaurant.await())
            _progressState.value = false
        }
    }

    fun initiateAddSimpleFoodToCart(food: Food, restaurant: ComplexRestaurant) {
        viewModelScope.launch {
            val item = initiateCartItemFromSimpleFood(food, restaurant)
            databaseAddCartItemUseCaseSuspend(item)
        }
    }

    fun initiateUpdateCartItem(cartItem: CartItem) {
        viewModelScope.launch {
            databaseUpdateCartItemUseCaseSuspend(cartItem)
        }
    }

    private fun initiateCartItemFromSimpleFood(
        food: Food,
        complexRestaurant: ComplexRestaurant
    ): CartItem {
        // Both price and disc_price take discountPrice when it is set, otherwise price: price 1500
        // with discountPrice 1200 gives 1200 for both, and a null discountPrice gives 1500 for
        // both. A new item starts at count 1, and a null logo is stored as an empty string.
        return CartItem(
            title = food.title,
            idDish = food.oid,
            selectedCount = 1,
            restTitle = complexRestaurant.restaurant.title,
            restSlug = complexRestaurant.restaurant.pk,
            price = food.discountPrice ?: food.price,
            disc_price = food.discountPrice ?: food.price,
            dishImage = food.logo ?: "",
            description = food.sellingText
        )
    }

    /**
     * Only cartItem.id is passed on, so the other fields of the given item play no part in the
     * removal.
     */
    fun initiateRemoveCartItem(cartItem: CartItem) {
        viewModelScope.launch {
            databaseRemoveCertainCartUseCaseSuspend(cartItem.id)
        }
    }

    fun initiateSaveCartCount(count: Int) {
        // Runs on the caller's thread with no coroutine, and any reader of the count must use this
        // same key.
        saveSharedPreferencesUseCase.initiateSaveSharedData("key_cart_count", count)
    }

    fun initiateClearCart() {
        viewModelScope.launch {
            databaseClearCartAndAdditionalUseCaseSuspend()
        }
    }

    fun initiateRemoveLastComplexCartItem(food: Food) {
        // Only the newest entry of food.cartItems is chosen; if the list is empty, the method
        // returns without launching anything.
        val lastCartItem = food.cartItems.lastOrNull() ?: return
        // The launched block receives the chosen item and this view model.
        viewModelScope.launch(block = MenuViewModelInitiateRemoveLastComplexCartItemClosure(lastCartItem, this))
    }

    fun getCollectionFoods(rest: String) {
        viewModelScope.launch(block = MenuViewModelGetCollectionFoodsClosure(rest, this))
    }

}
