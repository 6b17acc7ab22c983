/*
 * Fetches the orders waiting for review for the current user. The network call is guarded on a
 * saved token; without one, a Failed result is returned and the repository is never called.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.ReviewForOrders
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetOrdersForReviewUseCase @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val orderDomainRepository: OrderDomainRepository
) {

    /**
     * The failure for a missing token wraps a plain Throwable with no message or cause.
     */
    suspend operator fun invoke() : Result<ReviewForOrders> {
        // A saved value "abc" becomes "Token abc", so any saved token, even an empty string,
        // yields at least the six-character prefix and passes the check below.
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token").let {
            if ( it == null ) String.empty() else "Token ${it as String}"
        }
        // Without a saved token the request is not sent
        return if (token.count() > 0) {
            // This is only reached when a token was saved, and the repository's Result is returned
            // unchanged.
            orderDomainRepository.ordersReview(
                token = token
            )
        } else Failed(Throwable())
    }

}
