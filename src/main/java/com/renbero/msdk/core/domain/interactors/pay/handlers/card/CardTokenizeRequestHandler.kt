/*
 * Sends raw card data for tokenization through PayRepository.cardTokenize and returns its
 * Response. Only the PAN, the expiry date split into year and month, the cardholder name and the
 * caller's customer fields are passed. No CVV, save flag or recipient info goes into this call.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.tokenize.CardTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardTokenizeRequestHandler(
    private val payRepository: PayRepository,
    private val sessionRepository: SessionRepository
) : PayRequestHandler<CardTokenizeRequest> {

    override suspend fun execute(
        request: CardTokenizeRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        // Inside with(request), pan, expiryDate and cardHolder read the request's properties.
        with(request) {
            return payRepository.cardTokenize(
                pan = pan,
                year = expiryDate.year,
                month = expiryDate.month,
                cardHolder = cardHolder,
                customerFields = customerFields
            )
        }
    }
}
