/*
 * Holds the parameters for a payment status check, each optional with a default.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.domain.entities.threeDSecure.AcsReturnUrl

class PaymentStatusRequest(
    val isApsPage: Boolean = false,
    val delayType: PaymentStatusDelayType = PaymentStatusDelayType.AFTER,
    val acsReturnUrl: AcsReturnUrl? = null,
    val paymentMethodCode: String? = null
) : Request() {

    /**
     * Every combination of fields is accepted, so validation never rejects this request.
     */
    override fun validate(): Boolean {
        return true
    }
}
