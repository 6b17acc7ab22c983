/*
 * Raises the stored selected count of the cart element with this id by one.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject

class IncreaseCountFoodUseCaseSuspend @Inject constructor(
    private val cartDomainRepository: CartDomainRepository
) {
    suspend operator fun invoke(id: Int) {
        // A null lookup skips the update, so an unknown id changes nothing.
        cartDomainRepository.initiateGetCartElementWithIdSuspend(id)?.let {
            it.selectedCount += 1
            cartDomainRepository.initiateUpdateCartElementSuspend(cart = it)
        }
    }
}
