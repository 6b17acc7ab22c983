/*
 * Fetches the current remote configuration for a client app id through the Api, offering both an
 * RxJava stream and a suspend variant that yields a Result.
 */
package kz.ixtario.chocofoodapp.data.repository.base

import io.reactivex.Observable
import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.data.error.NetworkException
import kz.ixtario.chocofoodapp.domain.models.RemoteConfigsItem
import kz.ixtario.chocofoodapp.domain.repository.base.BaseDomainRepository

class BaseRepository(private val api: Api) : BaseDomainRepository, CoroutineCaller {
    override fun remoteConfigs(clientAppId: Int): Observable<RemoteConfigsItem> {
        return api.remoteConfigs("https://config.example/api/remote_configurations/current/", clientAppId)
            .map { response ->
            if (response.isSuccessful) {
                response.body()
            } else {
                // A non-successful HTTP response is thrown as NetworkException inside map, which
                // RxJava delivers to subscribers as onError rather than as an item.
                throw NetworkException(response)
            }
        }
    }

    override suspend fun remoteConfigsSuspend(clientAppId: Int): Result<RemoteConfigsItem> {
        // The suspend path uses CoroutineCaller's apiCall instead of an explicit success check.
        return apiCall {
            api.remoteConfigsSuspend("https://config.example/api/remote_configurations/current/", clientAppId)
        }
    }
}
