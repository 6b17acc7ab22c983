/*
 * Forwards a card verification request to PayRepository.cardVerify and returns its Response
 * unchanged. The request's CVV, PAN, cardholder name and expiry date, split into year and month,
 * go along with the caller's customer fields. Unlike the auth and sale handlers, it passes no save
 * flag or recipient info.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.verify.CardVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardVerifyRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler<CardVerifyRequest> {
    override suspend fun execute(
        request: CardVerifyRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        with(request) {
            return payRepository.cardVerify(
                cvv = cvv,
                pan = pan,
                year = expiryDate.year,
                month = expiryDate.month,
                cardHolder = cardHolder,
                customerFields = customerFields
            )
        }
    }
}
