/*
 * Coroutine counterpart of the Rx add use case: invoking it suspends until the repository call for
 * the given additionals returns.
 */
package kz.ixtario.chocofoodapp.domain.database.additionals

import javax.inject.Inject
import kz.ixtario.chocofoodapp.domain.models.Additionals

class DatabaseAddAdditionalUseCaseSuspend @Inject constructor(
    private val additionalsDomainRepository: AdditionalsDomainRepository
) {
    suspend operator fun invoke(additional: List<Additionals>) {
        additionalsDomainRepository.initiateAddAdditionalSuspend(additional)
    }
}
