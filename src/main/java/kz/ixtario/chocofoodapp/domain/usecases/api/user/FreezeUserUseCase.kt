/*
 * Sends the phone and access token to the repository's freeze call as a two-entry map and returns
 * its wrapped HTTP response. It reads no saved token, so the caller supplies the credentials.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject

import kotlin.Unit

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository

import retrofit2.Response

class FreezeUserUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository
) {
    suspend operator fun invoke(phone: String, accessToken: String): kz.ixtario.chocofoodapp.core.util.Result<Response<Unit>> {
        val params = hashMapOf<String, Any>(
            "phone" to phone,
            "access_token" to accessToken
        )

        return userDomainRepository.freeze(params)
    }
}
