/*
 * Loads the user's available payment providers and, on success, stores the selected provider's
 * code in preferences under "provider_code_key". The token is read and checked the same way as in
 * the other suspend use cases. The repository result is returned as-is whether it succeeded or
 * failed, so saving the code is only a side effect.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.AvailableProvider
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class GetAvailableProvidersUseCase @Inject constructor (
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase
) {
    suspend operator fun invoke() : Result<AvailableProvider> {
        val userToken = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: ""
        // With no stored token the repository is never called and nothing is saved.
        if (userToken.isEmpty()) return Failed(Throwable())
        val data = userDomainRepository.getAvailableProviders(userToken)
        if(data is Success) {
            // Nothing is saved when the call failed or getProvider() returns null, and the result
            // is still returned.
            data.data.getProvider()?.let {
                saveSharedPreferenceUseCase.initiateSaveSharedData(
                    "provider_code_key",
                    it.code!!
                )
            }
        }
        return data
    }
}
