/*
 * Fetches the error reason for one order. It reads the saved user token, turns it into a header
 * value, and hands it with the order id to the order repository. The repository's Result is
 * returned unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.ErrorReason
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class GetOrderErrorReasonUseCase @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
    private val getSharedPref : GetSharedPreferenceDataUseCase
) {

    suspend operator fun invoke(orderId: Int) : Result<ErrorReason> {
        // A saved token becomes "Token <value>" and a missing one becomes String.empty(). A stored
        // value that is not a String makes the cast throw.
        val token = getSharedPref.initiateGetSavedData("user_token").let {
            if (it == null) String.empty() else "Token ${it as String}"
        }
        return orderDomainRepository.getErrorReason(
            token = token,
            orderId = orderId
        )
    }

}
