/*
 * Asks the user repository to delete a saved bank card for a provider. The card id goes inside a
 * method-call style payload, sent with the saved user token.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class DeleteBankCardUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(provider: String, cardId: String): kz.ixtario.chocofoodapp.core.util.Result<BaseResponse<Unit>> {
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: ""
        // Unlike the other token lookups here, a missing token stops at this point with Failed
        // carrying a bare Throwable, so no request is made.
        if (token.isEmpty()) {
            return Failed(Throwable())
        }

        // The payload nests the card id as {provider, method: "delete_card", params: {card_id}},
        // and the repository receives it as built.
        val params: HashMap<String, Any> = hashMapOf(
            "provider" to provider,
            "method" to "delete_card",
            "params" to mapOf("card_id" to cardId)
        )

        return userDomainRepository.deleteBankCard(token, params)
    }
}
