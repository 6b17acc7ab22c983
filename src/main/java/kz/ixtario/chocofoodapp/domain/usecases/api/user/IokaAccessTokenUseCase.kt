/*
 * Requests a card-saving access token from the backend for a payment provider, "IOKA" unless
 * another is given. It reads the saved user token and fails without a repository call when none is
 * stored. Otherwise it sends a body whose method is "start_card_saving".
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class IokaAccessTokenUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
    ) {

    suspend operator fun invoke(provider: String = "IOKA") : Result<BaseResponse<String>> {
        val userToken = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: ""
        if (userToken.isEmpty()) return Failed(Throwable())
        // With the default provider the body is {provider=IOKA, method=start_card_saving}.
        val data = hashMapOf<String, Any>("provider" to provider, "method" to "start_card_saving")
        return userDomainRepository.getIokaAccessToken(userToken, data)
    }
}
