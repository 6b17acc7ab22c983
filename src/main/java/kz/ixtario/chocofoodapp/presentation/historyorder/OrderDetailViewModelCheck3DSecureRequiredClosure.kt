/*
 * Suspending block, run with a coroutine scope, that checks whether a payment-status response
 * carries usable 3-D Secure data. If it does, the data is posted through the view model's
 * secure-request call, and the outcome is emitted as a 3-D Secure effect. If it does not, an error
 * effect carrying the configured wrong-metadata warning is emitted.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kotlinx.coroutines.CoroutineScope
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse
import kz.ixtario.chocofoodapp.presentation.historyorder.contract.OrderDetailEffect

internal class OrderDetailViewModelCheck3DSecureRequiredClosure(
    private val orderPaymentStatusResponse: OrderPaymentStatusResponse,
    private val viewModel: OrderDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responseBody = orderPaymentStatusResponse.responseBody
        // Without valid 3-D Secure data in the bill, only a warning is shown
        if (responseBody?.toSecure3dData() == null || !responseBody.isCpPaymentDataValid()) {
            viewModel.setEffect {
                OrderDetailEffect.ShowErrorMessage(Throwable(AppController.errors.wrongMetaDataWarning))
            }
            // Returning here means the secure request is never posted when the data is missing or
            // fails the validity check.
            return
        }
        val result3DSecure = viewModel.postSecureRequestStormyV2UseCaseSuspend(responseBody.toSecure3dData())
        viewModel.setEffect { OrderDetailEffect.Handle3DSecure(result3DSecure) }
    }
}
