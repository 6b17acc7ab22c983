/*
 * Callbacks for a payment flow: payment-status events, plus the required customer fields list and
 * notice that the payment was created.
 */
package com.renbero.msdk.core.domain.interactors.pay

import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusDelegate

interface PayDelegate : PaymentStatusDelegate {
    fun onCustomerFields(
        customerFields: List<CustomerField>
    )

    fun onPaymentCreated()
}
