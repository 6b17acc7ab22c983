/*
 * Fetches one order's details in a single suspending call through orderDetailSuspendV2, using the
 * saved user token prefixed with "Token ".
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetOrderDetailUseCaseSuspendV2 @Inject constructor(
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val orderDomainRepository: OrderDomainRepository,
) {
    /**
     * With no saved token an empty string is sent rather than failing early, so any error comes
     * from the repository's Result.
     */
    suspend fun invoke(orderId: Int): Result<OrderDetailResponseItemV2> {
        val token = getSharedPreferenceDataUseCase.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: String.empty()

        return orderDomainRepository.orderDetailSuspendV2(token, orderId)
    }
}
