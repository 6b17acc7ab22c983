/*
 * Sends the user's acceptance of the Freedom agreement by reading the saved user token, prefixing
 * it with "Token " and returning the repository's Result unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.freedom

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class FreedomAcceptAgreementUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
) {

    suspend fun invoke(): Result<Unit> {
        // With no saved token an empty string is sent, so the repository is still called and
        // decides the outcome.
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: ""

        return userDomainRepository.acceptFreedomAgreement(token)
    }
}
