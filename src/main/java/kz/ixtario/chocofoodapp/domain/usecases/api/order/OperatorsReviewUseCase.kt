/*
 * Requests the operators review using two saved preference values. One is a review id, stored as a
 * string and parsed to Int; the other is the user token, formatted as a header value. Both are
 * read before the single repository call.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.ReviewItem
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class OperatorsReviewUseCase @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
    private val getSharedPref: GetSharedPreferenceDataUseCase
) {

    suspend operator fun invoke() : Result<ReviewItem.Results> {
        val chatReviewId = getSharedPref.initiateGetSavedData("key_review_id").let {
            // A missing review id falls back to 0, which is then sent as the order id. A saved
            // "42" becomes 42, while a non-numeric string makes toInt throw NumberFormatException.
            if (it != null) (it as String).toInt() else 0
        }
        val tokenHeaderValue = getSharedPref.initiateGetSavedData("user_token").let {
            if (it == null) String.empty() else "Token ${it as String}"
        }
        // The review id read above goes in the orderId argument.
        return orderDomainRepository.operatorsReview(
            orderId = chatReviewId,
            token = tokenHeaderValue
        )
    }

}
