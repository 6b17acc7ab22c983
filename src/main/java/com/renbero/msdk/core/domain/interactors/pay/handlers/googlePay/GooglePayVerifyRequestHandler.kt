/*
 * Forwards a Google Pay verify request to the payment repository's gpayVerify call, passing the
 * merchant, token, environment and given customer fields, and returns the repository's Response
 * unchanged.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

/**
 * Handler for GooglePayVerifyRequest.
 * Executes payment through repository's gpayVerify method.
 */
internal class GooglePayVerifyRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler<GooglePayVerifyRequest> {

    override suspend fun execute(
        request: GooglePayVerifyRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        // Unlike the auth and sale handlers, no recipientInfo is passed for verification.
        return payRepository.gpayVerify(
            merchantId = request.merchantId,
            token = request.token,
            environment = request.environment,
            customerFields = customerFields
        )
    }
}
