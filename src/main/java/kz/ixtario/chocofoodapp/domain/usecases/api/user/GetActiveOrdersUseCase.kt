/*
 * Exposes the user's active orders as a paging flow. The saved token is read once on each
 * invocation and passed to the repository with a "Token " prefix.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.models.ActiveOrderModel
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetActiveOrdersUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {
    operator fun invoke(): Flow<PagingData<ActiveOrderModel>> {
        // The token is captured as a string when invoked, so a later login does not change the
        // value this flow was given. With no saved token, the String.empty() fallback is passed.
        val userToken = getSharedPreferenceUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: String.empty()
        return userDomainRepository.getActiverOrders(userToken)
    }
}
