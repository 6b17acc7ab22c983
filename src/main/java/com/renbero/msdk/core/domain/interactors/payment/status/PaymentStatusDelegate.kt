/*
 * Callback contract that a payment status check uses to report either its outcome or the next step
 * needed, with the current Payment where one applies. The restore interactor hands its delegate to
 * the status interactor and reports its own failures through onError.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage

public interface PaymentStatusDelegate {
    public fun onClarificationFields(
        clarificationFields: List<ClarificationField>,
        payment: Payment
    )
    public fun onCompleteWithDecline(
        isTryAgain: Boolean = false,
        paymentMessage: String,
        payment: Payment
    )
    public fun onCompleteWithSuccess(payment: Payment)
    /**
     * The restore interactor builds message from the error's text, falling back to toString when
     * there is none.
     */
    public fun onError(code: ErrorCode, message: String)
    public fun onStatusChanged(status: PaymentStatus, payment: Payment)
    public fun onThreeDSecure(
        threeDSecurePage: ThreeDSecurePage,
        isCascading: Boolean,
        payment: Payment
    )
    public fun onThreeDSecureRedirectComplete()
}
