package kz.ixtario.chocofoodapp.presentation.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.core.event.Event
import kz.ixtario.chocofoodapp.core.network.fromJsonOrNull
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.database.additionals.DatabaseAddAdditionalUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.database.cart.DatabaseAddCartItemUseCaseSuspend
import kz.ixtario.chocofoodapp.domain.models.Food
import kz.ixtario.chocofoodapp.domain.models.Modification
import kz.ixtario.chocofoodapp.domain.models.remote_cart.RemoteCart
import kz.ixtario.chocofoodapp.domain.usecases.api.cart.CartGetUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantExtendedSuspend
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantUseCaseSuspendable
import kz.ixtario.chocofoodapp.domain.usecases.api.restaurant.GetRestaurantsCloseTimeUseCase
import kz.ixtario.chocofoodapp.domain.usecases.api.user.LanraLiaSignatureUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.lanralia.msdk.ui.LanraLiaPaymentInfo

class CartFragmentViewModel(
    private val getRestaurantUseCase: GetRestaurantUseCaseSuspendable,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase,
    private val getRestaurantExtendedSuspend: GetRestaurantExtendedSuspend,
    private val databaseAddCartItemUseCaseSuspend: DatabaseAddCartItemUseCaseSuspend,
    private val lanraLiaSignatureUseCase: LanraLiaSignatureUseCase,
    private val getCartUseCase: CartGetUseCase,
    private val gson: Gson,
    private val addAdditionalUseCaseSuspend: DatabaseAddAdditionalUseCaseSuspend,
    private val getRestaurantsCloseTimeUseCase: GetRestaurantsCloseTimeUseCase
) : ViewModel() {

    private val _lanraLiaSignature = MutableLiveData<Event<LanraLiaPaymentInfo>>()
    fun getSignatureForLanralia() {
        val info = generatePaymentInfo()
        viewModelScope.launch {
            // The signature is requested for the same info object that is later published, so the
            // params and the signature stay paired.
            val result = lanraLiaSignatureUseCase.invoke(paramsForSignature = info.paramsForSignature)
            (result as? Success)
                ?.result
                ?.result
                ?.signature
                ?.let {
                    // Nothing is emitted when the call fails or any level of the response is null.
                    info.signature = it
                    _lanraLiaSignature.value = Event(info)
                }
        }
    }

    private fun generatePaymentInfo(): LanraLiaPaymentInfo {
        // A merchant id that does not parse as a number becomes 0.
        val merchantId = "YOUR_LANRALIA_MERCHANT_ID".toIntOrNull() ?: 0
        // With no saved user id the payment info carries an empty user id.
        val userId = getSharedPreferenceUseCase.initiateGetSavedData("user_id")?.toString() ?: ""
        val info = LanraLiaPaymentInfo(
            mId = merchantId,
            m_order = null,
            amount = 0L,
            currency = "KZT",
            productName = "Save card",
            user_id = userId,
            country = "KZ").apply {
            // Falls back to "ru" when no locale is set.
            languageCode = AppController.instance.currentLocale?.locale ?: "ru"
        }
        return info
    }

    fun getRemoteCart() {
        viewModelScope.launch {
            // The remote cart is only restored when the local cart is empty
            val cart = getCart()
            if (cart.isNullOrEmpty().not()) {
                return@launch
            }
            val remoteCart = getCartUseCase.invoke()
            val remoteCartResponse = remoteCart.result ?: return@launch
            // An undecodable cart payload ends the restore quietly, with nothing written.
            val cartEntity = gson.fromJsonOrNull(remoteCartResponse.cart, RemoteCart::class.java) ?: return@launch
            val restId = cartEntity.restaurantId
            val restaurant = getRestaurantUseCase.invoke(restId)
                .let { it.result } ?: return@launch
            val restaurantExtended = getRestaurantExtendedSuspend.invoke(restId).let {
                it.result ?: return@launch
            }
            // Keys are food oids across every food type; when an oid repeats, the later food
            // replaces the earlier one.
            val idFoodMap = HashMap<String?, Food>().apply {
                restaurantExtended.foodTypes.forEach {
                    it.foods.forEach {
                        put(it.oid, it)
                    }
                }
            }
            // Modification oids from every food share one map, so a repeated oid keeps only the
            // last modification.
            val idMod = HashMap<String?, Modification>().apply {
                restaurantExtended.foodTypes.forEach {
                    it.foods.forEach {
                        it.modifications.forEach {
                            put(it.oid, it)
                        }
                    }
                }
            }
            // Restored entries whose food oid is missing from the restaurant's current menu are
            // dropped without notice.
            cartEntity.foods.forEach {
                val food = idFoodMap[it.oid] ?: return@forEach
                // Foods whose additionals no longer fit the restaurant's modifications are skipped
                val isAdditionalError = it.additionals.any {
                    val mod = idMod[it.id] ?: return@any true
                    // A choice count outside the modification's min..max range, or an additional
                    // whose id matches no modification, rejects the whole food and not just that
                    // additional.
                    if (it.count > mod.maxOfChoices || it.count < mod.minOfChoices) {
                        return@any true
                    }
                    return@any false
                }
                if (isAdditionalError) {
                    return@forEach
                }
                val cartItem =
                    initiateCartItemFromSimpleFood(food, restaurant, it.count)
                val addedCartItem = databaseAddCartItemUseCaseSuspend.invoke(cartItem)
                // Additionals are linked to the row id returned by the insert, so the food must be
                // inserted first; toInt() truncates ids beyond Int range.
                it.additionals.forEach {
                    it.parent_cart_id = addedCartItem.toInt()
                }
                addAdditionalUseCaseSuspend.invoke(it.additionals.toList())
            }
        }
    }

    private val _restCloseInfo = MutableLiveData<Event<String>>()

    fun getRestCloseInfo_2() {
        viewModelScope.launch {
            // The restaurant is taken from the first cart item's restSlug, which must parse as an
            // Int; an empty cart or a non-numeric slug emits nothing.
            val restId = getCart()?.firstOrNull()?.restSlug?.toIntOrNull() ?: return@launch
            val result = getRestaurantsCloseTimeUseCase(restId).result
            val info = result?.result?.info
            // An empty or null close-time message is not emitted, so observers see only real
            // notices.
            if (info.isNullOrEmpty()) return@launch
            _restCloseInfo.value = Event(info)
        }
    }

    private companion object : Tagger()
}
