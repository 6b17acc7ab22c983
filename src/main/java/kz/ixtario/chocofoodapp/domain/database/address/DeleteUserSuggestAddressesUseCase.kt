/*
 * Deletes one address on the backend through the repository, taking the authorization token from
 * saved preferences.
 */
package kz.ixtario.chocofoodapp.domain.database.address

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class DeleteUserSuggestAddressesUseCase @Inject constructor(
    private val repository: AddressesDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
) {
    suspend operator fun invoke(id: String): Result<Unit> {
        // The stored "user_token" value is cast to String and prefixed with "Token ". A missing
        // value falls back to String.empty(). The id must parse as an Int, so "12" becomes 12,
        // while a non-numeric id makes toInt throw.
        return repository.deleteAddressById(
            getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let { "Token ${it as String}" }?: String.empty(), id.toInt())
    }
}
