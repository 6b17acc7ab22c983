/*
 * Asks the Centrifugo repository for the connection user, passing the saved token as "Token
 * <value>".
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.centrifugo

import javax.inject.Inject

import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.centrifuge.CentrifugeUser
import kz.ixtario.chocofoodapp.domain.repository.centrifugo.CentrifugoDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * Fetches the Centrifugo connection token of the signed-in user.
 */
class GetCentrifugeUserUseCaseSuspend @Inject constructor(
    private val centrifugoDomainRepository: CentrifugoDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(): Result<CentrifugeUser> {
        // Unlike the cart use cases, a missing token does not fail here: the repository is still
        // called, with String.empty() in place of the header value.
        val userToken = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()
        return centrifugoDomainRepository.getCentrifugeUser(userToken)
    }
}
