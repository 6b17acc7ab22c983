/*
 * Serves as a coroutine body that sends a Request3DSecure intent, wrapping the payment status
 * response captured at construction, into the fragment's view model intents.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailIIntent

internal class OrderDetailFragmentFillPaymentProvidersActionClosure2x1(
    private val fragment: OrderDetailFragment,
    private val response: OrderPaymentStatusResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The sent intent always wraps the constructor's response, never a later one, because the
        // response is fixed when the object is built.
        fragment.viewModel.intents.send(OrderDetailIIntent.Request3DSecure(response))
    }
}
