/*
 * Base for payment requests: each subclass supplies optional customer field values and an internal
 * payment method code.
 */
package com.renbero.msdk.core.domain.interactors.pay

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

abstract class PayRequest : Request() {
    abstract var customerFields: List<CustomerFieldValue>?

    internal abstract val paymentMethodCode: String
}
