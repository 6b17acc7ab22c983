/*
 * Declares three suspend calls for Centrifugo access. auth takes a basic-auth string and refresh
 * takes a bearer string, and both yield an AuthCentrifugoResponse. getCentrifugeUser maps a token
 * to a CentrifugeUser.
 */
package kz.ixtario.chocofoodapp.domain.repository.centrifugo

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.centrifuge.AuthCentrifugoResponse
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeUser

interface CentrifugoDomainRepository {
    suspend fun auth(basicAuth: String): Result<AuthCentrifugoResponse>

    suspend fun getCentrifugeUser(token: String): Result<CentrifugeUser>

    suspend fun refresh(bearer: String): Result<AuthCentrifugoResponse>
}
