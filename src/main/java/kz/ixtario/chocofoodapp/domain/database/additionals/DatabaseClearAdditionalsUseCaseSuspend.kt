/*
 * Suspend counterpart of the Rx clear use case, delegating to the repository's suspend clear
 * method.
 */
package kz.ixtario.chocofoodapp.domain.database.additionals

import javax.inject.Inject

class DatabaseClearAdditionalsUseCaseSuspend @Inject constructor(
    private val additionalsDomainRepository: AdditionalsDomainRepository
) {
    operator suspend fun invoke() {
        additionalsDomainRepository.initiateClearAdditionalSuspend()
    }
}
