/*
 * Cancels an order by ID, sending the user's reason and an auth header built from the saved user
 * token, and returns the repository's response as is.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class CancelOrderUseCaseSuspend @Inject constructor(
    private val orderRepository: OrderDomainRepository,
    private val preferenceDataUseCase: GetSharedPreferenceDataUseCase
) {

    /**
     * The saved "user_token" is sent as "Token <value>", or as an empty string when nothing is
     * saved. The reason goes into the body under the key "comment_cancelled".
     */
    suspend operator fun invoke(
        orderId: Int,
        reason: String
    ): Result<BaseResponse<String>> = orderRepository.cancelOrderWithReason(
        (preferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty(),
        orderId,
        hashMapOf<String, Any>(
            "comment_cancelled" to reason,
        )
    )

}
