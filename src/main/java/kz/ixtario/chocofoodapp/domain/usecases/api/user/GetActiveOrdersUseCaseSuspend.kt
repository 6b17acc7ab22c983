/*
 * One-shot suspend form of the active-orders lookup. It builds the same "Token "-prefixed value
 * from "user_token" and returns the repository's Result directly, with no paging.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.historyitem.ActiveOrders
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetActiveOrdersUseCaseSuspend @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(): Result<ActiveOrders> {
        // With no saved token, the String.empty() fallback is used and the request still goes out,
        // unlike the bank card deletion, which returns early.
        val userToken = getSharedPreferenceUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: String.empty()
        return userDomainRepository.getActiveOrders(userToken)
    }
}
