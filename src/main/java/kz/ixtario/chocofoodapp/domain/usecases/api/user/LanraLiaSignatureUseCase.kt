/*
 * Sends a nested sign request and returns the repository's signature response, using the saved
 * user token for authorisation. The provider defaults to "LANRALIA". Because that default comes
 * before stringToSign, callers relying on it must pass stringToSign by name.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.LanraLiaSignature
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

/**
 * Asks the backend to sign a string for the LanraLia provider.
 */
class LanraLiaSignatureUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(provider: String = "LANRALIA", stringToSign: String) : Result<BaseResponse<LanraLiaSignature>> {
        val userToken = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: ""
        // A missing stored token yields Failed(Throwable()) without a repository call.
        if (userToken.isEmpty()) return Failed(Throwable())
        // The outer method and the inner action are both "sign". The string is carried only inside
        // the nested params map, e.g. params={action=sign, string_to_sign=abc}.
        val data = hashMapOf<String, Any>(
            "provider" to provider,
            "method" to "sign",
            "params" to hashMapOf(
                "action" to "sign",
                "string_to_sign" to stringToSign
            )
        )
        return userDomainRepository.getLanraLiaSignature(userToken, data)
    }
}
