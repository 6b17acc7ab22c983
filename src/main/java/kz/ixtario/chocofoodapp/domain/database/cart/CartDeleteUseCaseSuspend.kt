/*
 * Inserts the given cart item through the repository and returns the Long that the insert yields.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.models.CartItem

class CartDeleteUseCaseSuspend @Inject constructor(
    private val cartDomainRepository: CartDomainRepository
) {
    suspend operator fun invoke(cartItem: CartItem): Long {
        return cartDomainRepository.initiateInsertNewCartElementSuspend(cartItem)
    }

}
