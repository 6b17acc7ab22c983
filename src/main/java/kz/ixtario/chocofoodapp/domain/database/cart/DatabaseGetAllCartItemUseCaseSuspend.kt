/*
 * Suspending counterpart that returns the repository's list of all cart elements directly.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.CartItem

class DatabaseGetAllCartItemUseCaseSuspend @Inject constructor(
    private val cartDomainRepository: CartDomainRepository
) {

    suspend operator fun invoke(): List<CartItem> = cartDomainRepository.getAllCartElements()
}
