/*
 * Sale request whose payment method code is whatever code the caller passes, so validation rejects
 * only an empty code.
 */
package com.renbero.msdk.core.domain.interactors.pay.aps

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

class ApsSaleRequest(val methodCode: String) : PayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null
    override fun validate() = methodCode.isNotEmpty()
    override val paymentMethodCode: String = methodCode
}
