package com.renbero.msdk.core.domain.interactors.pay.restore

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

/**
 * PayRequest implementation for payment status restoration.
 * It has an empty payment method code and is always valid.
 */
internal class PaymentRestoreRequest : PayRequest() {

    /**
     * An empty code means this request matches no real payment method; it exists only to restore
     * status.
     */
    override val paymentMethodCode: String
        get() = ""
    override var customerFields: List<CustomerFieldValue>? = null

    /**
     * Validation always passes because the request carries no user input to check.
     */
    override fun validate(): Boolean = true
}
