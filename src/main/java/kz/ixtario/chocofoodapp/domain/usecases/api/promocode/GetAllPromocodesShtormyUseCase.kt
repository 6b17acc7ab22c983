/*
 * Fetches the signed-in user's promocodes: it reads the saved user token, builds a PROMOCODE/list
 * request for page 1 and passes both to the user repository, returning its Result.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.promocode

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeResponse
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class GetAllPromocodesShtormyUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(): Result<BaseResponse<PromocodeResponse>> {
        val token: String? = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?
        val auth = if(token != null){
            "Token " + token
        } else ""
        // A missing saved token gives an empty auth string, so the request is skipped and a Failed
        // with no message is returned.
        return if(auth.isNotEmpty()){
            // The page is fixed at 1, so with limit 20 only the first twenty promocodes with
            // status created are requested.
            val data = initializeParameters(1)
            userDomainRepository.getAllPromocodesShtormy(auth, data)
        } else {
            Failed(Throwable())
        }
    }
    private fun initializeParameters(page: Int): HashMap<String, Any>{
        return hashMapOf(
            "provider" to "PROMOCODE",
            "method" to "list",
            "params" to hashMapOf(
                "city_id" to 0,
                "restaurant_id" to 0,
                "status" to "created",
                "limit" to 20,
                "page" to page
            )
        )
    }
}
