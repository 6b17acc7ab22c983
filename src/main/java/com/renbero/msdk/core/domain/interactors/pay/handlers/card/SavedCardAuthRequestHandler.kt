/*
 * Authorizes a payment with a saved card. The request's accountId, CVV and recipient info go to
 * PayRepository.savedCardAuth together with the caller's customer fields, and its Response is
 * returned unchanged. No PAN or expiry date is sent, because the card is referred to by accountId
 * alone.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.auth.SavedCardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class SavedCardAuthRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler<SavedCardAuthRequest> {
    override suspend fun execute(
        request: SavedCardAuthRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        with(request) {
            return payRepository.savedCardAuth(
                cvv = cvv,
                accountId = accountId,
                customerFields = customerFields,
                recipientInfo = request.recipientInfo,
            )
        }
    }
}
