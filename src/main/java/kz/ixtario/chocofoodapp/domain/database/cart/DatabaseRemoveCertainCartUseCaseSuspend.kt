/*
 * Suspending delete of a single cart by id, with the id passed per call instead of kept in state.
 */
package kz.ixtario.chocofoodapp.domain.database.cart

import javax.inject.Inject

class DatabaseRemoveCertainCartUseCaseSuspend @Inject constructor(
    private val cartDomainRepository: CartDomainRepository
) {

    suspend operator fun invoke(cartId: Int) {
        cartDomainRepository.initiateRemoveCertainCartSuspend(cartId)
    }
}
