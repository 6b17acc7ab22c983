/*
 * Loads the Stormy receipt for an order. It reads the saved user token, formats it as a header
 * value and passes it with the order id to the repository. The Result comes back as is.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.BaseResponse
import kz.ixtario.chocofoodapp.domain.models.OrderReceiptStormyV2
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetOrderReceiptStormyUseCase @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
    private val getSharedPreferenceUseCase: GetSharedPreferenceDataUseCase
) {

    suspend operator fun invoke(orderId: Int) : Result<BaseResponse<OrderReceiptStormyV2>> {
        // The cast to String throws if the stored value has another type. A missing token gives
        // String.empty() instead of a prefixed value.
        val token = getSharedPreferenceUseCase.initiateGetSavedData("user_token").let {
            if ( it == null ) String.empty() else "Token ${it as String}"
        }
        return orderDomainRepository.orderReceiptStormy(
            token = token,
            orderId = orderId
        )
    }

}
