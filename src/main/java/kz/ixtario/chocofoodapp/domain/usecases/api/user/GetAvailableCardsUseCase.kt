/*
 * Fetches the user's saved bank cards for one payment provider. It builds a "Token"-prefixed
 * header from the stored user token and sends a body naming the provider and the "get_saved_cards"
 * method.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.user

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.BankCard
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetAvailableCardsUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
    ) {

    suspend operator fun invoke(provider: String) : Result<BaseResponse<List<BankCard>>> {
        val userToken = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: ""
        // This check trips only when nothing is stored, since a stored value always gains the
        // "Token " prefix. The result is then Failed(Throwable()) and no repository call is made.
        if (userToken.isEmpty()) return Failed(Throwable())
        val data = hashMapOf<String, Any>("provider" to provider, "method" to "get_saved_cards")
        return userDomainRepository.getAvailableCards(userToken, data)
    }
}
