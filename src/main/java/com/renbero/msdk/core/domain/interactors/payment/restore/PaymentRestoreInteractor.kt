package com.renbero.msdk.core.domain.interactors.payment.restore

import co.touchlab.stately.concurrency.value

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.exceptions.PaymentNotFoundException
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusDelayType
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusDelegate
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusInteractor
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusRequest

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Interactor for restoring/continuing polling for an existing payment.
 * Uses PaymentStatusInteractor internally with pre-configured settings.
 *
 * This interactor:
 * - Cancels any previous polling operations
 * - Validates that payment exists in session repository
 * - Starts status polling with payment parameters from repository
 *
 * @see RestorePaymentRequest
 * @see PaymentStatusInteractor
 */
class PaymentRestoreInteractor(
    private val paymentStatusInteractor: PaymentStatusInteractor,
    private val sessionRepository: SessionRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
) : BaseInteractor<RestorePaymentRequest, PaymentStatusDelegate>(
    bgDispatcher,
    mainDispatcher
) {
    /**
     * Polling is cancelled before the payment lookup, so even when the payment is missing and this
     * throws, no earlier poll keeps running or calling back.
     */
    override suspend fun run(request: RestorePaymentRequest, callback: PaymentStatusDelegate?) {
        // Cancel any existing polling operations
        paymentStatusInteractor.cancel()

        // Get payment from repository
        val payment = sessionRepository.payment
            ?: throw PaymentNotFoundException("Payment not received from init request")

        // Only an APS method type sets isAps; every other type polls as a regular payment. The
        // AFTER delay type is fixed here for every restore.
        val paymentStatusRequest = PaymentStatusRequest(
            isApsPage = payment.paymentMethodType == PaymentMethodType.APS,
            delayType = PaymentStatusDelayType.AFTER,
            paymentMethodCode = payment.method
        )
        // The same callback is handed to the status interactor, so status, success, decline and
        // 3-D Secure events reach the caller through it directly.
        paymentStatusInteractor.execute(paymentStatusRequest, callback)
    }

    /**
     * When the throwable has no message, its toString is sent instead, so onError always receives
     * a non-null text.
     */
    override fun onError(error: Throwable) {
        // If no callback is set, the error is dropped silently.
        _callback.value?.onError(
            code = ErrorCode.from(error),
            message = error.message ?: error.toString()
        )
    }

    /**
     * Cancelling must also stop the inner status interactor, since its polling runs separately
     * from this interactor's own job.
     */
    override fun cancel() {
        super.cancel()
        paymentStatusInteractor.cancel()
    }
}
