/*
 * Changes the user's email on the server. The new email is saved locally under "profile_email"
 * only after a Success result, so the cached profile follows the server. Any other result comes
 * back untouched and leaves the stored email as it was.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.core.util.Success
import kz.ixtario.chocofoodapp.domain.models.UpdatedEmail
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.SaveSharedPreferenceUseCase

class UpdateEmailUseCaseSuspend @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val saveSharedPreferenceDataUseCase: SaveSharedPreferenceUseCase
) {

    suspend operator fun invoke(
        email: String?
    ) : Result<UpdatedEmail> {
        // The map is typed to accept a null email, which is then sent as a null value.
        val map = hashMapOf<String, Any?>(
            "email" to email
        )

        // Stays empty when no user token is saved, so the request goes out with an empty
        // authorisation value.
        var token = ""
        getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            token = "Token ${it as String}"
        }

        val response = userDomainRepository.updateEmailSuspend(map as HashMap<String, Any>, token)

        // The local save finishes before the Success is returned, so callers reading
        // "profile_email" afterwards see the new value.
        return when (response) {
            is Success -> {
                saveSharedPreferenceDataUseCase.initiateSaveSharedData(
                    key = "profile_email",
                    value = email
                )
                response
            }
            else -> response
        }
    }
}
