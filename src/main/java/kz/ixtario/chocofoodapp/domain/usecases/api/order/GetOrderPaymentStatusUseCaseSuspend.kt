/*
 * Gives a Flow of payment-status responses for an order. The saved user token is formatted as a
 * header value and passed with the order id to the repository. The repository's Flow is returned
 * without any extra operators.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetOrderPaymentStatusUseCaseSuspend @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val orderDomainRepository: OrderDomainRepository,
) {
    suspend operator fun invoke(
        orderId : Int,
    ) : Flow<Result<BaseResponse<OrderPaymentStatusResponse>>> {
        // Null means no token is saved, so the String.empty() value is sent instead; for example,
        // a saved "abc" gives "Token abc".
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token").let {
            if (it == null) String.empty() else "Token ${it as String}"
        }
        // The orderId parameter is passed on as the repository's orderCode argument.
        return orderDomainRepository.getOrderPaymentStatus(
            token = token,
            orderCode = orderId,
        )
    }
}
