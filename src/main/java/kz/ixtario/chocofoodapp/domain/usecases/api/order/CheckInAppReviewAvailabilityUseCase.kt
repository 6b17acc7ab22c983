/*
 * Asks the order repository whether an in-app review may be offered for the given order code,
 * sending the saved user token prefixed with "Token ".
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.order

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.AppReviewAvailableResponse
import kz.ixtario.chocofoodapp.domain.repository.order.OrderDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

class CheckInAppReviewAvailabilityUseCase @Inject constructor(
    private val orderDomainRepository: OrderDomainRepository,
    private val getSharedPref: GetSharedPreferenceDataUseCase,
) {
    /**
     * As an operator it can be called as useCase(orderCode). With no saved token an empty token is
     * sent, and the repository decides the result.
     */
    suspend operator fun invoke(orderCode: Int): Result<AppReviewAvailableResponse> {
        val token = getSharedPref.initiateGetSavedData("user_token")?.let {
            "Token $it"
        } ?: String.empty()

        return orderDomainRepository.checkInAppReviewAvailability(token, orderCode)
    }
}
