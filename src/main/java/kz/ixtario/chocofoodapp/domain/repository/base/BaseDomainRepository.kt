/*
 * Declares the remote config lookup by client app id in two forms: an RxJava Observable stream and
 * a suspend call wrapped in Result.
 */
package kz.ixtario.chocofoodapp.domain.repository.base

import io.reactivex.Observable
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem

interface BaseDomainRepository {
    fun remoteConfigs(clientAppId: Int): Observable<RemoteConfigsItem>
    suspend fun remoteConfigsSuspend(clientAppId: Int): Result<RemoteConfigsItem>
}
