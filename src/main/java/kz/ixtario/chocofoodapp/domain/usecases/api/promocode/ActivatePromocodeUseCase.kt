/*
 * Binds a promocode to the signed-in user: it reads the saved user token, wraps the code in a
 * PROMOCODE/bind request map and hands both to the user repository, returning its Result.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.promocode

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeV2
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class ActivatePromocodeUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
)
{
    suspend operator fun invoke(promocode: String): Result<BaseResponse<PromocodeV2>> {
        // Only a missing (null) token makes auth empty and leads to the message-less Failed below;
        // any stored string is sent as "Token " plus its value.
        val token: String? = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?
        val auth = if (token != null) "Token " + token else ""
        if (auth.isNotEmpty()) {
            val data = initiateRequest(promocode)
            return userDomainRepository.bindPromocode(auth, data)
        }
        return Failed(Throwable())
    }

    private fun initiateRequest(promocode: String): HashMap<String, Any> {
        return hashMapOf(
            "provider" to "PROMOCODE",
            "method" to "bind",
            "params" to hashMapOf(
                "code" to promocode,
                "city_id" to 0,
                "restaurant_id" to 0
            )
        )
    }

}
