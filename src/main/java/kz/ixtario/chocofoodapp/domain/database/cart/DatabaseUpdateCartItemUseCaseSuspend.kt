/*
 * Suspending update of one cart item, passing the given item straight to the repository and
 * keeping no state between calls.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.CartItem

class DatabaseUpdateCartItemUseCaseSuspend @Inject constructor(
    private val cartDomainRepository: CartDomainRepository
) {

    suspend operator fun invoke(cartItem: CartItem) {
        cartDomainRepository.initiateUpdateCartElementSuspend(cartItem)
    }
}
