/*
 * Handles an Apple Pay authorization request by passing its token, the customer field values and
 * its recipient info straight to the pay repository.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.applePay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

class ApplePayAuthRequestHandler(private val payRepository: PayRepository) : PayRequestHandler<ApplePayAuthRequest> {

    override suspend fun execute(request: ApplePayAuthRequest, customerFields: List<CustomerFieldValue>): Response<SaleResponse> {
        // Nothing is checked or mapped here, so the repository's response is returned as is and
        // any exception it throws reaches the caller.
        return payRepository.applePayAuth(request.token, customerFields, request.recipientInfo)
    }
}
