/*
 * Runs a payment status check and handles what it produces. run clears the last payment and calls
 * checkStatus, which starts a background job capped by a total timeout and hands the real work to
 * a closure object built from this interactor. Clarification fields, ACS (3DS1) data and 3DS2
 * pages each have their own handler: it loads page content through a repository and reports to the
 * delegate on the main dispatcher. A 3D Secure page is stored in _threeDSecurePage, and a later
 * redirect to its return URL restarts the check. Starting a new check or reporting an error
 * cancels the running check job first, so only the most recent check keeps going.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import co.touchlab.stately.collections.IsoMutableList
import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ClarificationFieldsException
import com.renbero.msdk.core.data.repository.acs.AcsRepository
import com.renbero.msdk.core.data.repository.clarification.ClarificationRepository
import com.renbero.msdk.core.data.repository.process.ProcessRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.data.repository.status.StatusRepository
import com.renbero.msdk.core.data.repository.threeds2.Threeds2Repository
import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.threeDSecure.Acs
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class PaymentStatusInteractor(
    internal val checkTimeout: Long,
    internal val statusRepository: StatusRepository,
    internal val acsRepository: AcsRepository,
    internal val threeds2Repository: Threeds2Repository,
    internal val clarificationRepository: ClarificationRepository,
    internal val sessionRepository: SessionRepository,
    internal val processRepository: ProcessRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
) : BaseInteractor<PaymentStatusRequest, PaymentStatusDelegate>(bgDispatcher, mainDispatcher) {

    /**
     * handleClarificationFields appends to this list on every call, so fields from repeated calls
     * accumulate.
     */
    internal val _clarificationFields = IsoMutableList<ClarificationField>()

    // TODO: Job or Deferred?
    internal val _threeds2NotificationJob = AtomicReference<Job?>(null)
    /**
     * Holds the running check so that a new check or onError can cancel it.
     */
    internal val _checkStatusJob = AtomicReference<Job?>(null)

    /**
     * toList returns a snapshot, so a caller's list does not change when fields are added later.
     */
    val clarificationFields: List<ClarificationField>
        get() = _clarificationFields.toList()

    internal val _lastPayment = AtomicReference<Payment?>(null)
    internal val _threeDSecurePage = AtomicReference<ThreeDSecurePage?>(null)

    /**
     * False when no request is set, so handlers do their work until a request marks the page as
     * APS.
     */
    val isApsPage: Boolean
        get() = _request.value?.isApsPage ?: false

    val delayType: PaymentStatusDelayType
        get() {
            // Falls back to AFTER when there is no request or it has no delay type.
            return _request.value?.delayType ?: PaymentStatusDelayType.AFTER
        }

    /**
     * The request and callback arguments are not read here; the handlers and onError read _request
     * and _callback instead.
     */
    override suspend fun run(request: PaymentStatusRequest, callback: PaymentStatusDelegate?) {

        _lastPayment.value = null

        checkStatus()

    }

    internal suspend fun checkStatus() {

        // Cancelling the previous job stops two check loops from running at the same time when
        // checkStatus is called again after a redirect or clarification.
        _checkStatusJob.value?.cancel()
        // The job runs in a new CoroutineScope on bgDispatcher rather than in _scope, so the
        // stored reference is the only way this code cancels it.
        _checkStatusJob.value = CoroutineScope(bgDispatcher).launch {
            // The whole check is capped at TOTAL_STATUS_CHECK_TIMEOUT_MS (600000 ms, or 10
            // minutes). After that, withTimeout throws a TimeoutCancellationException, which is
            // reported to the delegate as an error.
            try {
                withTimeout(
                    TOTAL_STATUS_CHECK_TIMEOUT_MS,
                    PaymentStatusInteractorCheckStatusClosure2x1(this@PaymentStatusInteractor)
                )
            } catch (e: TimeoutCancellationException) {
                withContext(mainDispatcher) { onError(e) }
            }
        }

    }

    suspend fun continueCheckStatus() {
        checkStatus()
    }

    suspend fun sendClarificationFields(fields: List<ClarificationFieldValue>) {

        // On success the status check starts again; on failure the error message falls back to the
        // exception's string form.
        when (val value = clarificationRepository.send(fields)) {
            is Response.Success -> checkStatus()
            is Response.Error -> onError(ClarificationFieldsException(value.message ?: value.exception.toString()))
        }

    }

    internal suspend fun handleClarificationFields(fields: List<ClarificationField>, payment: Payment) {
        // APS pages skip clarification, so neither the list nor the delegate sees these fields.
        if (isApsPage) return
        _clarificationFields.addAll(fields)
        withContext(mainDispatcher) { _callback.value?.onClarificationFields(fields, payment) }
    }

    internal suspend fun handleAcs(acs: Acs, payment: Payment) {

        if (isApsPage) return

        // All four ACS values must be non-empty, otherwise the method returns without loading a
        // page or telling the delegate.
        if (acs.paReq.isNullOrEmpty()) return
        if (acs.md.isNullOrEmpty()) return
        if (acs.termUrl.isNullOrEmpty()) return
        if (acs.acsUrl.isNullOrEmpty()) return

        val response = acsRepository.loadAcsPageContent(
            paReq = acs.paReq,
            acsUrl = acs.acsUrl,
            md = acs.md,
            termUrl = acs.termUrl
        )
        // The page is stored before the response is checked, so even after a failed load a
        // redirect to termUrl is still matched in threeDSecureRedirectHandle.
        _threeDSecurePage.value = ThreeDSecurePage(
            loadUrl = acs.acsUrl,
            returnUrl = acs.termUrl,
            type = ThreeDSecurePageType.THREE_DS_1
        )
        when (response) {
            is Response.Error -> withContext(mainDispatcher) { onError(response.exception) }
            is Response.Success -> withContext(mainDispatcher) {
                ThreeDs2PageCallback(this@PaymentStatusInteractor, response.value, acs.acsUrl, acs.termUrl, ThreeDSecurePageType.THREE_DS_1, payment)()
            }
        }

    }

    suspend fun threeDSecureRedirectHandle(url: String) {

        // Throws if neither handleAcs nor handleThreeds2 has stored a page yet.
        val page = _threeDSecurePage.value ?: throw IllegalStateException("ThreeDSecurePage does not set")
        // Query strings are cut before comparing, so a URL ending in "term?id=5" matches a return
        // URL of "term". A null returnUrl gives a null termUrl, which never equals lastUrl.
        val lastUrl = url.split("?")[0]
        val termUrl = page.returnUrl?.split("?")?.get(0)

        when (page.type) {
            ThreeDSecurePageType.THREE_DS_1 -> {
                // если это термЮрл, то проверяем статус
                if (lastUrl == termUrl) {
                    // The delegate is told on the main dispatcher first, and then the check
                    // restarts on the background job.
                    withContext(mainDispatcher) { RedirectCallbackOne(this@PaymentStatusInteractor)() }
                    checkStatus()
                }
            }
            ThreeDSecurePageType.THREE_DS_2_CHALLENGE -> {
                // если это термЮрл, то проверяем статус
                if (lastUrl == termUrl) {
                    withContext(mainDispatcher) { RedirectCallbackTwo(this@PaymentStatusInteractor)() }
                    checkStatus()
                }
            }
            else -> {}
        }

    }

    internal suspend fun handleThreeds2(
        url: String,
        returnUrl: String?,
        params: Map<String, String> = mapOf(),
        threeDSecurePageType: ThreeDSecurePageType,
        payment: Payment,
    ) {

        if (isApsPage) return

        // A challenge page cancels any pending frictionless notification job before the new page
        // replaces the stored one.
        when (threeDSecurePageType) {
            // Так как 3DS1 обрабатывается в другом месте
            ThreeDSecurePageType.THREE_DS_1 -> throw IllegalStateException("Wrong ThreeDSecurePageType")
            ThreeDSecurePageType.THREE_DS_2_FRICTIONLESS -> {}
            ThreeDSecurePageType.THREE_DS_2_CHALLENGE -> _threeds2NotificationJob.value?.cancel()
        }

        // Stored before loading, as in handleAcs, so redirect matching uses this page even if
        // loading fails.
        _threeDSecurePage.value = ThreeDSecurePage(
            loadUrl = url,
            returnUrl = returnUrl,
            type = threeDSecurePageType
        )

        when (val response = threeds2Repository.loadThreeds2PageContent(url, params)) {
            is Response.Error -> withContext(mainDispatcher) { ThreeDs2ErrorCallback(this@PaymentStatusInteractor, response)() }
            is Response.Success -> {
                withContext(mainDispatcher) {
                    // A null returnUrl is passed to the callback as an empty string.
                    ThreeDs2PageCallback(this@PaymentStatusInteractor, response.value, url, returnUrl.orEmpty(), threeDSecurePageType, payment)()
                }
                when (threeDSecurePageType) {
                    ThreeDSecurePageType.THREE_DS_1 -> {}
                    // Only a frictionless page that loaded starts the notification job; the
                    // challenge flow instead waits for a redirect.
                    ThreeDSecurePageType.THREE_DS_2_FRICTIONLESS -> handleNotify()
                    ThreeDSecurePageType.THREE_DS_2_CHALLENGE -> {}
                }

            }
        }

    }

    internal suspend fun handleNotify() {
        _threeds2NotificationJob.value?.cancel()
        // Launched in _scope; if _scope is null, nothing is launched and the reference is set to
        // null. NotifyCoroutine itself runs on bgDispatcher.
        _threeds2NotificationJob.value = _scope.value?.launch {
            withContext(bgDispatcher) { NotifyCoroutine(this@PaymentStatusInteractor)() }
        }
    }

    /**
     * Cancelling the check job first stops further status results from reaching the delegate after
     * the error; the message falls back to the error's string form.
     */
    override fun onError(error: Throwable) {
        _checkStatusJob.value?.cancel()
        _callback.value?.onError(ErrorCode.from(error), error.message ?: error.toString())
    }

    companion object {
        const val STATUS_CHECK_DELAY_MS = 2000L
        const val THREEDS2_NOTIFICATION_TIMEOUT_DELAY_MS = 10000L
        const val TOTAL_STATUS_CHECK_TIMEOUT_MS = 600000L
    }

}
