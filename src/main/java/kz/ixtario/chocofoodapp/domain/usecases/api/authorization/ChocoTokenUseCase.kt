/*
 * Requests an access token from the authorization repository. The caller supplies the code,
 * fingerprint, hash and grant type. The code, hash and grant type go into a form map together with
 * a fixed client id and redirect URI. The fingerprint and a device id are passed as separate
 * arguments.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import java.util.UUID
import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.authorization.ChocoToken
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository

//Класс для логики получения Access токена

class ChocoTokenUseCase @Inject constructor(
    private val authorizationDomainRepository: AuthorizationDomainRepository
    ) {

    suspend operator fun invoke(
        code:String,fingerPrint:String,hash:String,grantType:String
    ) : Result<ChocoToken> {


        // A fresh random UUID is made on every call, so the device id differs between requests.
        val deviceId = UUID.randomUUID()

        return authorizationDomainRepository.requestChocoToken(
            fingerPrint,deviceId.toString(),
            hashMapOf<String, Any>().apply {
                put(CODE,code)
                put(CLIENT_ID,0)
                put(HASH,hash)
                put(GRANT_TYPE,grantType)
                put(REDIRECT_URI,"https://delivery.example/auth")
            }
        )
    }

    companion object {
        private const val CODE = "code"
        private const val CLIENT_ID = "client_id"
        private const val HASH = "hash"
        private const val GRANT_TYPE = "grant_type"
        private const val REDIRECT_URI = "redirect_uri"

    }
}
