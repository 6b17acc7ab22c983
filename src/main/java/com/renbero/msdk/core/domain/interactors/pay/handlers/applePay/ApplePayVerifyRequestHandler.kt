/*
 * Handles an Apple Pay verify request by passing its token and the customer field values to the
 * pay repository. Unlike the sale and auth handlers, it sends no recipient info.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.applePay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

class ApplePayVerifyRequestHandler(private val payRepository: PayRepository) : PayRequestHandler<ApplePayVerifyRequest> {

    override suspend fun execute(request: ApplePayVerifyRequest, customerFields: List<CustomerFieldValue>): Response<SaleResponse> {
        // The repository's response is returned unchanged, and any exception it throws propagates
        // to the caller.
        return payRepository.applePayVerify(request.token, customerFields)
    }
}
