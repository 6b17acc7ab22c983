/*
 * Changes the user's first name on the server. The new name is saved locally under
 * "profile_first_name" only after a Success result. Failures and any other result pass straight
 * back to the caller and leave the stored name unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.UpdatedUsername
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class UpdateUsernameUseCaseSuspend @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase
) {

    suspend operator fun invoke(
        firstName: String?
    ) : Result<UpdatedUsername> {
        // The map is typed to accept a null first name, which is then sent as a null value.
        val map = hashMapOf<String, Any?>(
            "first_name" to firstName
        )

        // Stays empty when no user token is saved, so the request goes out with an empty
        // authorisation value.
        var token = ""
        getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            token = "Token ${it as String}"
        }

        val response = userDomainRepository.updateUsernameSuspend(map as HashMap<String, Any>, token)

        // The local save finishes before the Success is returned, so callers reading
        // "profile_first_name" afterwards see the new name.
        return when (response) {
            is Success -> {
                saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                    key = "profile_first_name",
                    value = firstName
                )
                response
            }
            else -> response
        }
    }
}
