/*
 * Inserts the given cart item in a coroutine and returns the Long that the repository's insert
 * yields.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject

import kz.ixtario.chocofoodapp.domain.models.CartItem

class DatabaseAddCartItemUseCaseSuspend @Inject constructor(
    private val cartDomainRepository: CartDomainRepository
) {
    suspend operator fun invoke(cartItem: CartItem): Long {
      return  cartDomainRepository.initiateInsertNewCartElementSuspend(cartItem)
    }

}
