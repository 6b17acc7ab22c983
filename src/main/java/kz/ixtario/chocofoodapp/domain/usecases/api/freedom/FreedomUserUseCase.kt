/*
 * Loads the Freedom user for the signed-in account and stamps it with the account ID from
 * GetChocoAccountIDUseCase. The saved token is prefixed with "Token ". With no token it fails
 * before any request. Only a successful response is enriched, and a failed one is returned as is.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.freedom

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.api.user.GetChocoAccountIDUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class FreedomUserUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getChocoAccountIDUseCase: GetChocoAccountIDUseCase,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
) {

    suspend fun invoke(): Result<FreedomUser> {
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: ""

        // Unlike the agreement use cases, an absent token stops here with a Failed that carries a
        // bare Throwable.
        if (token.isEmpty()) return Failed(Throwable())

        val freedomUserResponse = userDomainRepository.getFreedomUser(token)

        if (freedomUserResponse is Success) {
            // The ID lookup runs only after the repository succeeds; copy keeps every other field
            // of the returned FreedomUser and replaces only chocoAccountID.
            val chocoAccountID = getChocoAccountIDUseCase.invoke()

            return Success(
                freedomUserResponse.data.copy(
                    chocoAccountID = chocoAccountID
                )
            )
        }

        return freedomUserResponse
    }
}
