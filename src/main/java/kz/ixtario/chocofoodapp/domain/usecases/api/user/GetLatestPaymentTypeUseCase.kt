/*
 * Fetches the user's latest payment types through the repository. Authorisation is a "Token
 * "-prefixed value built from the saved user token.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.LatestPaymentType
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetLatestPaymentTypeUseCase @Inject constructor (
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {

    suspend operator fun invoke() : Result<List<LatestPaymentType>> {
        val userToken = (getSharedPreferenceUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: ""
        // Without a stored token the repository is never reached, and a Failed wrapping a bare
        // Throwable is returned.
        if (userToken.isEmpty()) return Failed(Throwable())
        return userDomainRepository.getLatestPaymentType(userToken)
    }
}
