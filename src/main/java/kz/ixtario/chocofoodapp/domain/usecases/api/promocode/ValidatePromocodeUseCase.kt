/*
 * Checks whether a promocode applies to an order: with the saved user token it builds a
 * PROMOCODE/validate request from the code, city, order amount and restaurant, and returns the
 * user repository's Result.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.promocode

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.repository.user.UserDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase

class ValidatePromocodeUseCase @Inject constructor(
    private val userDomainRepository: UserDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(promocode: String, restaurantId: String, orderAmount: Int, cityID: Int): Result<BaseResponse<Unit>> {
        val token: String? = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?
        val auth = if (token != null) "Token " + token else ""
        if (auth.isNotEmpty()) {
            val data = initiateRequest(promocode, restaurantId, orderAmount, cityID)
            return userDomainRepository.validatePromocode(auth, data)
        }
        return Failed(Throwable())
    }

    private fun initiateRequest(promocode: String, restaurantId: String, orderAmount: Int, cityID: Int): HashMap<String, Any> {
        return hashMapOf(
            "provider" to "PROMOCODE",
            "method" to "validate",
            "params" to hashMapOf(
                "code" to promocode,
                "city_id" to cityID,
                "order_amount" to orderAmount,
                "restaurant_id" to restaurantId
            )
        )
    }

}
