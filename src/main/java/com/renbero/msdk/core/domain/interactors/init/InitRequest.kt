/*
 * Bundles payment info, optional recurrent info and customer field values for init; it always
 * validates, as fields are checked later against the response.
 */
package com.renbero.msdk.core.domain.interactors.init

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

class InitRequest(
    val paymentInfo: PaymentInfo,
    val recurrentInfo: RecurrentInfo?,
    val additionalFields: List<CustomerFieldValue>
) : Request() {
    override fun validate() = true
}
