/*
 * Builds a paged flow of the user's history items by passing the saved user token, prefixed with
 * "Token ", to the repository's history paging call.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.domain.models.HistoryItem
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetUserHistoryUseCaseSuspend @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
){
    suspend operator fun invoke(): Flow<PagingData<HistoryItem>> {
        // A missing token is not rejected here. The String.empty() fallback is passed on and the
        // flow is still created.
        val userToken = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()
        return userDomainRepository.getUserHistoryPaging(
                        userToken
        )
    }
}
