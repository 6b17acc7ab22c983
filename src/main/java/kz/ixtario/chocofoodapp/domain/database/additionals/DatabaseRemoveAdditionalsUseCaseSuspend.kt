/*
 * Suspend counterpart of the Rx remove use case, taking the cart id as a direct argument rather
 * than stored state.
 */
package kz.ixtario.chocofoodapp.domain.database.additionals

import javax.inject.Inject

class DatabaseRemoveAdditionalsUseCaseSuspend @Inject constructor(
    private val additionalsDomainRepository: AdditionalsDomainRepository
) {
    suspend operator fun invoke(cartId: Int) {
        additionalsDomainRepository.initiateRemoveAdditionalSuspend(cartId)
    }
}
