/*
 * Builds a paged stream of PromocodeV2 items. It reads the saved user token, prefixes it with
 * "Token ", and hands it to the user repository's paging call.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetAllPromocodesShtormyPagingUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    operator fun invoke(): Flow<PagingData<PromocodeV2>> {
        // A missing token does not stop the call. The String.empty() fallback is passed on
        // unchanged, with no early Failed as in the Result-returning use cases.
        val userToken = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()
        return userDomainRepository.getAllPromocodesShtormyPaging(
            userToken
        )
    }
}
