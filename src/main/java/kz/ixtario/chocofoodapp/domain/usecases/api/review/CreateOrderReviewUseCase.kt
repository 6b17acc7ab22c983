/*
 * Builds an order review request and sends it through the order repository with the saved user
 * token. The token is read under "user_token" and prefixed with "Token ". When nothing is saved,
 * the String.empty() fallback is passed and the request still goes out.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.review

import javax.inject.Inject

import kotlin.Unit

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class CreateOrderReviewUseCase @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase
) {
    suspend operator fun invoke(restaurantID: String, orderID: Int, rating: Int, reviewComment: String?, chipIDs: List<Int>): Result<Unit> {
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: String.empty()
        val body = HashMap<String, Any?>()
        body["rating"] = rating
        body["chips_ids"] = chipIDs
        body["order_id"] = orderID
        // A null comment becomes empty text rather than a null entry. After this line no value in
        // the map is null, which the unchecked cast below relies on.
        body["text"] = reviewComment ?: ""
        return orderDomainRepository.createReviewV2(token, restaurantID, body as HashMap<String, Any>)
    }
}
