/*
 * Polls the payment status in a loop until an error, a final outcome or a 3-D Secure, ACS or
 * clarification step ends it. Each round asks the status repository for the payment and stores it
 * in the session repository. It compares the result with the payment kept from the previous round,
 * so callbacks and handlers fire only on changes. All of this state lives on the shared
 * PaymentStatusInteractor, and callbacks run on its main dispatcher. The optional checkTimeout
 * wait comes before or after each request, as delayType selects.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.payment.PaymentFlow
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type taking a CoroutineScope, so it can be launched as a coroutine
 * body; it holds no state of its own.
 */
internal class PaymentStatusInteractorCheckStatusClosure2x1(
    private val interactor: PaymentStatusInteractor
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(interactor) {
            // Branches only set this flag, so a successful round still saves the payment and runs
            // any AFTER delay before the loop exits.
            var stop = false

            while (!stop) {
                // With checkTimeout 0, or with delayType AFTER, the first request goes out at
                // once.
                if (checkTimeout > 0 && delayType == PaymentStatusDelayType.BEFORE) {
                    delay(checkTimeout)
                }

                // Throws CancellationException if the scope was cancelled during the delay, so no
                // request is sent for a cancelled poll.
                scope.ensureActive()

                val isApsPage = interactor.isApsPage
                // The method type is 1 only on an APS page and null otherwise.
                val isExternalBrowser = if (isApsPage) 1 else null

                val response = statusRepository.status(
                    methodCode = _request.value?.paymentMethodCode,
                    methodType = isExternalBrowser
                )

                when (response) {
                    is Response.Error -> {
                        // Any error ends polling without updating _lastPayment.
                        stop = true
                        withContext(mainDispatcher) { onError(response.exception) }
                    }

                    is Response.Success -> {
                        val result = response.value
                        val payment = result.payment

                        // A payment without a flow counts as PROCESSING, so polling continues
                        // unless another branch stops it.
                        val flow = payment.paymentFlow ?: PaymentFlow.PROCESSING

                        sessionRepository.payment = payment

                        // A status change is reported only when the new status is non-null and
                        // differs from the last one; with no saved payment, any non-null status
                        // counts.
                        if (_lastPayment.value?.status != payment.status && payment.status != null) {
                            withContext(mainDispatcher) { _callback.value?.onStatusChanged(payment.status, payment) }
                        }

                        // The iframe, redirect and ACS checks are independent, so more than one
                        // may run in the same round.
                        if (flow == PaymentFlow.D3S) {
                            payment.threeds2?.iframe?.let { threeds2Iframe ->
                                if (_lastPayment.value?.threeds2?.iframe == null) {
                                    // The frictionless iframe is handled only on the first round
                                    // it appears, because the saved payment then has none.
                                    handleThreeds2(
                                        url = threeds2Iframe.url,
                                        returnUrl = null,
                                        params = threeds2Iframe.params ?: emptyMap(),
                                        threeDSecurePageType = ThreeDSecurePageType.THREE_DS_2_FRICTIONLESS,
                                        payment = payment
                                    )

                                    // Polling goes on after a frictionless step only when a check timeout is set
                                    if (checkTimeout == 0L) {
                                        stop = true
                                    }
                                }
                            }

                            payment.threeds2?.redirect?.let { threeds2Redirect ->
                                if (_lastPayment.value?.threeds2?.redirect == null) {
                                    // The challenge redirect passes the request's ACS return URL
                                    // and always ends polling once handled.
                                    handleThreeds2(
                                        url = threeds2Redirect.url,
                                        returnUrl = _request.value?.acsReturnUrl?.returnUrl,
                                        params = threeds2Redirect.params ?: emptyMap(),
                                        threeDSecurePageType = ThreeDSecurePageType.THREE_DS_2_CHALLENGE,
                                        payment = payment
                                    )
                                    stop = true
                                }
                            }

                            // The ACS page is handled only when it differs from the last handled one
                            payment.acs?.let { acs ->
                                if (
                                    _lastPayment.value?.acs?.acsUrl != acs.acsUrl &&
                                    (_lastPayment.value?.acs?.termUrl != acs.termUrl || payment.cascadingWithRedirect == true) &&
                                    _lastPayment.value?.acs?.md != acs.md &&
                                    _lastPayment.value?.acs?.paReq != acs.paReq
                                ) {
                                    // Every ACS field must differ from the saved one; an unchanged
                                    // termUrl is accepted only when cascadingWithRedirect is true.
                                    handleAcs(acs, payment)
                                    stop = true
                                }
                            }
                        } else {
                            when (flow) {
                                PaymentFlow.SUCCESS -> {
                                    stop = true
                                    // Each final branch cancels the pending 3-D Secure 2
                                    // notification job, if one exists.
                                    _threeds2NotificationJob.value?.cancel()

                                    withContext(mainDispatcher) { _callback.value?.onCompleteWithSuccess(payment) }
                                }

                                PaymentFlow.FAIL,
                                PaymentFlow.DECLINE -> {
                                    stop = true
                                    _threeds2NotificationJob.value?.cancel()

                                    withContext(mainDispatcher) {
                                        // The message falls back to the response status, then to
                                        // an empty string.
                                        _callback.value?.onCompleteWithDecline(false, payment.paymentMassage ?: result.status.orEmpty(), payment)
                                    }
                                }

                                PaymentFlow.TRY_AGAIN -> {
                                    stop = true
                                    _threeds2NotificationJob.value?.cancel()

                                    // On an APS page, TRY_AGAIN ends polling with no callback at
                                    // all.
                                    if (!interactor.isApsPage) {
                                        withContext(mainDispatcher) {
                                            _callback.value?.onCompleteWithDecline(true, payment.paymentMassage ?: result.status.orEmpty(), payment)
                                        }
                                    }
                                }

                                // Keeps polling with no callback.
                                PaymentFlow.PROCESSING -> Unit

                                PaymentFlow.CLARIFICATION -> {
                                    stop = true
                                    val clarificationTypes = payment.clarificationFields

                                    // Polling stops even when no clarification fields came back,
                                    // and then no handler runs.
                                    if (clarificationTypes != null) {
                                        handleClarificationFields(
                                            fields = clarificationTypes,
                                            payment = payment
                                        )
                                    }
                                }

                                else -> Unit
                            }
                        }

                        // Saved after handling, so the next round compares against this payment.
                        _lastPayment.value = payment

                        // The AFTER delay also runs on a stopping round, so the closure returns
                        // only after one more wait.
                        if (checkTimeout > 0 && delayType == PaymentStatusDelayType.AFTER) {
                            delay(checkTimeout)
                        }
                    }
                }
            }
        }
    }
}
