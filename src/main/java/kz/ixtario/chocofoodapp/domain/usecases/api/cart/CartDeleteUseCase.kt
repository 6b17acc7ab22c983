/*
 * Deletes the server-side cart, sending the saved token as "Token <value>" with an empty field
 * map, and returns the repository's Result unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cart

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.cart.CartRemoteDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * Removes the signed-in user's cart from the server; a signed-out user has none.
 */
class CartDeleteUseCase @Inject constructor(
    private val cartRemoteDomainRepository: CartRemoteDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(): Result<Unit> {
        // Without a saved token the call fails at once with a bare Throwable, and the repository
        // is never called.
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") ?: return Failed(Throwable())
        return cartRemoteDomainRepository.deleteCart("Token $token", hashMapOf())
    }
}
