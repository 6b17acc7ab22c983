package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.util.ChocoGenerecException
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.RestaurantExtended
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.InputForUpsale
import kz.ixtario.chocofoodapp.domain.models.restaurant.UpsaleRestaurantId
import kz.ixtario.chocofoodapp.domain.usecases.api.base.GetRemoteConfigsUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtendedSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetUpsaleRestaurants
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetAvailableCardsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.IokaAccessTokenUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper
import kz.ixtario.chocofoodapp.core.util.Result

class CartFragmentViewModel(
    private val getAvailableCardsUseCase: GetAvailableCardsUseCase,
    internal val getRestaurantExtendedSuspend: GetRestaurantExtendedSuspend,
    private val getRemoteConfigsUseCaseSuspend: GetRemoteConfigsUseCaseSuspend,
    private val getUpsaleRestaurants: GetUpsaleRestaurants,
    private val iokaAccessTokenUseCase: IokaAccessTokenUseCase
) : ViewModel() {

    private fun initiateCartItemFromSimpleFood(food: Food, restaurant: ComplexRestaurant, selectedCount:Int): CartItem{
        return CartItem(
            title = food.title,
            idDish = food.oid,
            price = food.discountPrice ?: food.price,
            currentPrice = food.discountPrice ?: food.price,
            restTitle = restaurant.restaurant.title,
            restId = restaurant.restaurant.pk,
            logo = food.logo ?: "",
            selectedCount =selectedCount,
            sellingText = food.sellingText,
            upsaleCampaignName = UpsellManager.upsell.firstOrNull { it.id.toString() == food.oid }?.campaignName,
            foodCampaignId = UpsellManager.upsell.firstOrNull { it.id.toString() == food.oid }?.campaignId
        )
    }
    fun findFoodByCartItem(cartItem: CartItem){
        viewModelScope.launch(block = CartFragmentViewModelFindFoodByCartItemClosure(cartItem, this))
    }



    fun getUpsaleSource() {

        viewModelScope.launch {
            val cartItems = getCart()
            if(cartItems.isNullOrEmpty()) return@launch
            // The first cart item decides the restaurant, so the cart is assumed to hold dishes
            // from one restaurant.
            val source = cartItems.first().restSlug
            if(source.isNullOrEmpty()) return@launch
            val extendedIn = getRestaurantExtendedSuspend(source)
            if(extendedIn is Success && extendedIn != null){
                val don = getRemoteConfigsUseCaseSuspend(appId = 15).result ?: null
                // Upsell foods come from the API only when this remote flag is "true"
                when(don?.verAppMandatoryAndroid.equals("true")){
                    false-> {
                        _upSaleFoodListState.value =  getRandomizedFoods(extendedIn.data, cartItems)
                        // The random path clears stored upsell data, so cart items built later
                        // carry no campaign name or id.
                        UpsellManager.reset()
                        AnalyticsEventsHelper.upsellShown(
                            baseCartItem = cartItems.first(),
                            cartProducts = cartItems
                        )
                    }
                    else -> {
                        val upsellData = getUpsellApi(cartItems, source).result
                        // An empty or failed upsell response falls back to random dishes, the same
                        // as when the flag is off.
                        if(upsellData.isNullOrEmpty()){
                            _upSaleFoodListState.value =  getRandomizedFoods(extendedIn.data, cartItems)
                            UpsellManager.reset()
                            AnalyticsEventsHelper.upsellShown(
                                baseCartItem = cartItems.first(),
                                cartProducts = cartItems
                            )
                        }else{
                            // Stored before the list is published, so cart items created from
                            // these dishes can look up their campaign by dish id.
                            UpsellManager.setUpsell(upsellData)
                            AnalyticsEventsHelper.upsellShown(
                                baseCartItem = cartItems.first(),
                                cartProducts = cartItems,
                                upsaleCampaignName = upsellData.map {it.campaignName},
                                foodCampaignId = upsellData.map {it.campaignId}
                            )
                            _upSaleFoodListState.value = getRemoteUpsellFoods(
                                restExtended = extendedIn.data,
                                upsellIds = upsellData
                            )
                        }
                    }
                }
            }
        }
    }

    private suspend fun getCart(): List<CartItem>? {
        // Takes only the current snapshot of the cart flow; a later cart change does not rerun the
        // upsell.
        return  allCartItems.firstOrNull()
    }

    private suspend fun getUpsellApi(cart: List<CartItem>, restSlug: String): Result<List<UpsaleRestaurantId>> {
        // A slug that is not numeric cannot be sent as the upsell source, so it fails without a
        // network call.
        val source = restSlug.toIntOrNull() ?: return Failed(ChocoGenerecException())
        // Dish ids that don't parse as integers are skipped rather than failing the whole request.
        val pkFoods = cart.mapNotNull { it.idDish.toIntOrNull() }.toList()

        val upsale = InputForUpsale(
            source = source,
            clientId = "5".toInt(),
            cartItems = pkFoods,
            budget = 20
        )
        return getUpsaleRestaurants.invoke(upsale)



    }

    private fun getRemoteUpsellFoods(restExtended: RestaurantExtended, upsellIds: List<UpsaleRestaurantId>): List<Food> {
        // Indexes every dish of the restaurant by oid so each upsell id, compared as a string,
        // resolves in one lookup. Ids with no matching dish are dropped, and the result keeps the
        // order the API returned.
        val allFoods = restExtended.foodTypes
            .flatMap { it.foods }
            .associateBy { it.oid }

        return upsellIds.mapNotNull { allFoods[it.id.toString()] }.toList()
    }
    private fun getRandomizedFoods(restExtended: RestaurantExtended, cartItems: List<CartItem>): List<Food> {
        // Dishes already in the cart are excluded by id, so suggestions never repeat a cart item.
        // toSet drops duplicate foods that appear under several food types before shuffling, then
        // at most six are taken.
        val cartIds = cartItems.map { it.idDish }.toSet()
        return restExtended.foodTypes
            .flatMap { it.foods }
            .filter { it.oid !in cartIds }
            .toSet()
            .shuffled()
            .take(6)
    }

    fun getAccessToken() {
        viewModelScope.launch {
            when (val data = iokaAccessTokenUseCase.invoke()){
                is Success->{
                    // An empty token is ignored, and a failure is dropped without emitting
                    // anything.
                    if(!data.data.result.isNullOrEmpty()) {
                        // Wrapped in an Event so each token is handled once by the observer.
                        _iokaAccessToken.value = Event(data.data.result)
                    }
                }
                is Failed->{

                }
            }
        }
    }

    fun selectLastAddedCard(){
        viewModelScope.launch{
            // Returns before calling the cards use case when the provider code is empty; the code
            // starts as "" until something sets it.
            if (_providerCode.value?.isNullOrEmpty() == true) return@launch
            val cards = when (val data = getAvailableCardsUseCase.invoke(_providerCode.value)) {
                is Success -> {
                    data.data.result ?: return@launch
                }

                is Failed -> return@launch
            }
            if (cards.isEmpty()) return@launch
            // The last card in the list is taken as the most recently added one; an empty list
            // emits nothing.
            _lastAddedCard.value = Event(cards.last())
        }
    }
    private val _providerCode = MutableStateFlow<String>("")
    private val _iokaAccessToken = MutableLiveData<Event<String>>()
    private val _lastAddedCard = MutableLiveData<Event<BankCard>>()
    private val allCartItems: Flow<List<CartItem>> = CartRecdb.getCartFlow
    private val _upSaleFoodListState = MutableLiveData<List<Food>>()
}
