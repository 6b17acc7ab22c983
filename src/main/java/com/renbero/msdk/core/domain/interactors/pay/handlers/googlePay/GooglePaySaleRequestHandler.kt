/*
 * Forwards a Google Pay sale request to the payment repository's gpaySale call. It passes the
 * merchant, token, environment and recipient data from the request, together with the given
 * customer fields, and returns the repository's Response unchanged.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePaySaleRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

/**
 * Handler for GooglePaySaleRequest.
 * Executes payment through repository's gpaySale method.
 */
internal class GooglePaySaleRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler<GooglePaySaleRequest> {

    /**
     * The customerFields argument is used, not anything stored on the request.
     */
    override suspend fun execute(
        request: GooglePaySaleRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        // The arguments match the auth handler's; only the repository method differs.
        return payRepository.gpaySale(
            merchantId = request.merchantId,
            token = request.token,
            environment = request.environment,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo
        )
    }
}
