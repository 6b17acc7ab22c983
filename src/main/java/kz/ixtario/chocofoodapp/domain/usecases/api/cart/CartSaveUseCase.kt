/*
 * Turns the local cart items into a RemoteCart and sends its JSON together with the user's token;
 * a missing token fails without any request.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cart

import com.google.gson.Gson

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.CartItem
import kz.ixtario.chocofoodapp.domain.models.remote_cart.RemoteCart
import kz.ixtario.chocofoodapp.domain.models.remote_cart.RemoteCartFood
import kz.ixtario.chocofoodapp.domain.repository.cart.CartRemoteDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * Stores the local cart on the server under the signed-in user, as the JSON of a RemoteCart in
 * the "cart" field, so it can be restored on another install.
 */
class CartSaveUseCase @Inject constructor(
    private val cartRemoteDomainRepository: CartRemoteDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val gson: Gson
) {
    suspend operator fun invoke(usecaseParams: List<CartItem>): Result<Unit> {
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") ?: return Failed(Throwable())
        // The restaurant is taken from the first item alone, so all items are expected to share
        // it. An empty list gives restaurantId "" and no foods, and that empty cart is still sent.
        // Each food keeps its dish id, selected count and additionals.
        val cart = RemoteCart(
            restaurantId = usecaseParams.firstOrNull()?.restSlug ?: "",
            foods = usecaseParams.map { RemoteCartFood(it.idDish, it.selectedCount, it.additionalsArrayList) }
        )
        return cartRemoteDomainRepository.saveCart("Token $token", hashMapOf("cart" to gson.toJson(cart)))
    }
}
