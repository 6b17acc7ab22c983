/*
 * Exchanges a ChocoToken for a verified-phone result by packing its access and refresh tokens into
 * a parameter map and sending that map to the repository's Ixtario token request.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.authorization

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.VerifiedPhoneItem
import kz.ixtario.chocofoodapp.domain.models.authorization.ChocoToken
import kz.ixtario.chocofoodapp.domain.repository.authorization.AuthorizationDomainRepository

//Класс для бизнес логики авторизации на бекенде с помощью полученного токена

class AuthorizationUseCase  @Inject constructor(

    private val authorizationDomainRepository: AuthorizationDomainRepository,

    ){
     suspend operator fun invoke(chocoToken:ChocoToken): Result<VerifiedPhoneItem> {
        return authorizationDomainRepository.requestIxtarioToken(
            hashMapOf<String, Any>().apply {
                val access = chocoToken.accessToken
                // A missing refresh token is sent as an empty string, so both keys are present in
                // every request map.
                val refresh = chocoToken.refreshToken ?: ""
                put("access_token", access)
                put("refresh_token",refresh)
            })
    }
}
