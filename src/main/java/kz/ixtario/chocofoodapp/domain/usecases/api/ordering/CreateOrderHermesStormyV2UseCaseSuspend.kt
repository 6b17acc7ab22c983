/*
 * Creates an order from an OrderingItem. It builds a token-based auth header, turns the item into
 * request parameters with InitializeParamsUseCase, and sends both, along with the item, to the
 * ordering repository. On failure it reports the request body and error text to the error helper
 * before returning. In either case the caller gets the repository's Result unchanged.
 */
package kz.ixtario.chocofoodapp.domain.usecases.api.ordering

import javax.inject.Inject

import kz.ixtario.chocofoodapp.core.util.Failed
import kz.ixtario.chocofoodapp.core.util.Result
import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderingItem
import kz.ixtario.chocofoodapp.domain.repository.ordering.OrderingDomainRepository
import kz.ixtario.chocofoodapp.domain.usecases.functions.ordering.InitializeParamsUseCase
import kz.ixtario.chocofoodapp.domain.usecases.shared.GetSharedPreferenceDataUseCase
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.ErrorEventsHelper
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

import org.json.JSONObject

class CreateOrderHermesStormyV2UseCaseSuspend @Inject constructor(
    private val orderingDomainRepository: OrderingDomainRepository,
    private val getSharedPreferenceDataUseCase: GetSharedPreferenceDataUseCase,
    private val initializeParamsUseCase: InitializeParamsUseCase,
    private val errorEventsHelper: ErrorEventsHelper
) {

    suspend operator fun invoke(
        orderingItem: OrderingItem
    ): Result<OrderCreateResponseStormyV2> {
        // The saved token is prefixed with "Token ". When no token is saved, an empty string is
        // passed instead.
        val auth = (getSharedPreferenceDataUseCase.initiateGetSavedData("user_token") as String?)?.let { "Token $it" } ?: String.empty()
        val params = initializeParamsUseCase.initializeOrderParams(orderingItem)
        val result = orderingDomainRepository.createOrderHermesStormyV2Suspend(
            auth,
            params as HashMap<String, Any>,
            orderingItem
        )
        if (result is Failed) {
            // The report serializes the request parameters as JSON. For the error text it takes
            // rawError first, then the exception message, then an empty string.
            errorEventsHelper.captureError(
                "Create Order Error",
                hashMapOf(
                    "Request Body" to JSONObject(params.toMap()).toString(),
                    "Error" to (result.rawError ?: result.exception.message ?: "")
                ),
                code = 4001
            )
        }
        return result
    }

}
