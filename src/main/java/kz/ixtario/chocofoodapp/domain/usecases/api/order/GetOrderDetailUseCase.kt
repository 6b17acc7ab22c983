package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetOrderDetailUseCase @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
    private val getSharedPref: GetSharedPreferenceDataUseCase,
) {
    operator fun invoke(orderId: Int): Flow<Result<OrderDetailResponseItemV2>> {
        // The token is read once, when invoke runs. It is not read again for each collection of
        // the returned flow. With no saved value, an empty string is passed.
        val token = getSharedPref.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: String.empty()

        return orderDomainRepository.orderDetail(token, orderId)
    }
}
