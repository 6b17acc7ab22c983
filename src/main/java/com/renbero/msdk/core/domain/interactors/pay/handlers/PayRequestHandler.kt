/*
 * Contract for payment handlers: one suspend call turns a typed request and customer field values
 * into a sale response.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentTokenNotExistException
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse

interface PayRequestHandler<out R : Request> {

    @Throws(PaymentTokenNotExistException::class)
    suspend fun execute(request: @UnsafeVariance R, customerFields: List<CustomerFieldValue>): Response<SaleResponse>
}
