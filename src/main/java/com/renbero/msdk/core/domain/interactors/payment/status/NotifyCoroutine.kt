/*
 * Waits ten seconds, asks the interactor's process repository to send the process notification,
 * and on an error response reports its exception through NotifyErrorCallback.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class NotifyCoroutine(private val interactor: PaymentStatusInteractor) {
    suspend operator fun invoke() {
        // Give the backend time before sending the process notification
        delay(10_000)
        val response = interactor.processRepository.processNotification()
        if (response is Response.Error) {
            // The error is delivered on the interactor's main dispatcher.
            withContext(interactor.mainDispatcher) {
                NotifyErrorCallback(interactor, response).invoke()
            }
        }
    }
}
