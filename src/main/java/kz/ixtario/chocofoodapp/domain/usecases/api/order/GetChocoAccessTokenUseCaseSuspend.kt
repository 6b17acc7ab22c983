/*
 * Exchanges the saved user token and a device ID for a Choco access token. On success it writes
 * two values back to shared preferences, replacing the user token with the response's djangoToken
 * and storing accessToken under "choco_holding_token". It then returns the response data.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.payment.ChocoAccessToken
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class GetChocoAccessTokenUseCaseSuspend @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceUseCase: SaveSharedPreferenceUseCase,
    private val orderDomainRepository: OrderDomainRepository,
) {
    suspend fun invoke(deviceID: String): Result<ChocoAccessToken> {
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        }
        // An absent saved token fails here without calling the repository.
        if (token == null || token.isEmpty()) return Failed(Throwable())

        val response = orderDomainRepository.getChocoAccessToken(token = token, deviceID = deviceID)
        if (response is Success) {
            // Overwriting "user_token" means every later use case that reads that key sends the
            // new djangoToken. Both saves finish before Success is returned.
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                key = "user_token",
                value = response.data.djangoToken
            )
            saveSharedPreferenceUseCase.initiateSaveSharedData(
                key = "choco_holding_token",
                value = response.data.accessToken
            )
            return Success(response.data)
        }

        // A failure is rewrapped with the same exception. The final Failed covers a Result that is
        // neither Success nor Failed.
        if (response is Failed) {
            return Failed(response.exception)
        }

        return Failed(Throwable())
    }
}
