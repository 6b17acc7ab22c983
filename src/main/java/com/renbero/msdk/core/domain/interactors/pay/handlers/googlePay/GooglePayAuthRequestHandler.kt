/*
 * Adapts a Google Pay authorization request to the payment repository. The merchant, token,
 * environment and recipient data from the request, plus the customer fields passed in separately,
 * go unchanged to gpayAuth, and its Response is returned as is.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

/**
 * Handler for GooglePayAuthRequest.
 * Executes payment through repository's gpayAuth method.
 */
internal class GooglePayAuthRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler<GooglePayAuthRequest> {

    /**
     * Customer fields come from this argument, not from the request object.
     */
    override suspend fun execute(
        request: GooglePayAuthRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        // No validation or result mapping is done here.
        return payRepository.gpayAuth(
            merchantId = request.merchantId,
            token = request.token,
            environment = request.environment,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo
        )
    }
}
