/*
 * Copies an ErrorEventRequest field by field into an ErrorEvent and sends it through
 * AnalyticsRepository.error on a GlobalScope coroutine. It then reports the outcome to an optional
 * ErrorEventDelegate. execute returns at once, and the delegate is called later from that
 * coroutine, not from the caller's thread.
 */
package com.renbero.msdk.core.domain.interactors.analytics.error

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.analytics.AnalyticsRepository
import com.renbero.msdk.core.domain.entities.analytics.error.ErrorEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ErrorEventInteractor(private val repository: AnalyticsRepository) {

    fun execute(request: ErrorEventRequest, callback: ErrorEventDelegate?) {
        // Launched without a dispatcher, so the work runs on Dispatchers.Default and is not tied
        // to any scope that could cancel it.
        GlobalScope.launch {
            val event = ErrorEvent(
                    version = request.version,
                    device = request.device,
                    model = request.model,
                    manufacturer = request.manufacturer,
                    versionCode = request.versionCode,
                    exceptionName = request.exceptionName,
                    exceptionDescription = request.exceptionDescription,
                    projectId = request.projectId,
                    paymentId = request.paymentId,
                    customerId = request.customerId,
                    signature = request.signature
            )

            val response = repository.error(event)
            if (response is Response.Error) {
                // Falls back to the exception's toString when it has no message, so the delegate
                // always gets a non-null string.
                callback?.onError(ErrorCode.from(response.exception), response.exception.message ?: response.exception.toString())
            }
            // A response that is neither Error nor Success reaches no callback at all.
            if (response is Response.Success) {
                callback?.onSuccess()
            }
        }
    }
}
