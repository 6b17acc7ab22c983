/*
 * Asks the backend to unfreeze an account, putting the given token in the request body rather than
 * in an authorisation header.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import retrofit2.Response

class UnfreezeUserUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository
) {
    suspend operator fun invoke(token: String?) : Result<Response<Unit>> {
        // A null token still becomes an entry under "token", with a null value.
        val map = hashMapOf(
            "token" to token
        )
        return userDomainRepository.unfreeze(map as HashMap<String, Any>)
    }
}
