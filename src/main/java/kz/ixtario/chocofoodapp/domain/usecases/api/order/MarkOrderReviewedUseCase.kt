/*
 * Tells the server that an order has been reviewed. The saved user token is formatted as a header
 * value and sent with the order code through the repository. The raw JSONObject Result is returned
 * to the caller.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty
import org.json.JSONObject

class MarkOrderReviewedUseCase @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val orderDomainRepository: OrderDomainRepository
) {

    suspend operator fun invoke(orderCode: Int) : Result<JSONObject> {
        // When no token is saved, this gives String.empty() rather than "Token " with nothing
        // after it.
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token").let {
            if (it == null) String.empty() else "Token ${it as String}"
        }
        return orderDomainRepository.markOrderReview(
            token = token,
            orderCode = orderCode
        )
    }

}
