/*
 * Adapts the Api's three Centrifugo endpoints to the domain repository interface. Each call runs
 * through the shared apiCall helper, so callers get a Result instead of a raw response.
 */
package kz.ixtario.chocofoodapp.data.repository.centrifugo

import kz.ixtario.chocofoodapp.core.network.CoroutineCaller
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.data.api.Api
import kz.ixtario.chocofoodapp.domain.models.centrifuge.AuthCentrifugoResponse
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeUser
import kz.ixtario.chocofoodapp.domain.repository.centrifugo.CentrifugoDomainRepository

class CentrifugoRepository(
    private val api: Api
) : CentrifugoDomainRepository, CoroutineCaller {
    /**
     * The credential string is passed to the Api unchanged, so the caller must supply the complete
     * value the endpoint expects.
     */
    override suspend fun auth(basicAuth: String): Result<AuthCentrifugoResponse> {
        return apiCall { api.authorizeCentrifugo(basicAuth) }
    }

    override suspend fun refresh(bearer: String): Result<AuthCentrifugoResponse> {
        return apiCall { api.refreshCentrifugo(bearer) }
    }

    override suspend fun getCentrifugeUser(token: String): Result<CentrifugeUser> {
        return apiCall { api.getCentrifugeUser(token) }
    }
}
