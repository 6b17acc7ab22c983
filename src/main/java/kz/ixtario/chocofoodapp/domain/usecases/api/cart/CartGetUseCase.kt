/*
 * Loads the cart saved on the server, sending the user token prefixed with "Token " and an empty
 * parameter map; the repository's Result is returned as is.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.cart

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.remote_cart.RemoteCartResponse
import kz.ixtario.chocofoodapp.domain.repository.cart.CartRemoteDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * Reads the cart the signed-in user saved on the server; a signed-out user has none.
 */
class CartGetUseCase @Inject constructor(
    private val cartRemoteDomainRepository: CartRemoteDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(): Result<RemoteCartResponse> {
        // A missing token ends the call with Failed before any request, so callers see a failure
        // rather than an empty cart.
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") ?: return Failed(Throwable())
        return cartRemoteDomainRepository.getCart("Token $token", hashMapOf())
    }
}
