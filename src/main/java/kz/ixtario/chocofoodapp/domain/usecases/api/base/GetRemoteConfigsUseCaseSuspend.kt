/*
 * Suspend form of the remote config fetch: the client app id comes in as an argument, so no state
 * is stored, and the repository's Result is returned unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.base

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository

class GetRemoteConfigsUseCaseSuspend @Inject constructor(
    private val baseDomainRepository: BaseDomainRepository
) {

    suspend operator fun invoke(
        clientAppId: Int
    ): Result<RemoteConfigsItem> {
        return baseDomainRepository.remoteConfigsSuspend(clientAppId)
    }

}
