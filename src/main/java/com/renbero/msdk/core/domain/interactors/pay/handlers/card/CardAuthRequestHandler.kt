/*
 * Turns a card authorization request into a single PayRepository.cardAuth call and returns the
 * repository's Response unchanged. The expiry date is split into separate year and month
 * arguments, and the customer fields come from the caller rather than from the request.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardAuthRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler<CardAuthRequest> {
    override suspend fun execute(
        request: CardAuthRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        with(request) {
            // Inside with(request), bare names such as cvv, pan and saveCard read the request's
            // properties.
            return payRepository.cardAuth(
                cvv = cvv,
                pan = pan,
                year = expiryDate.year,
                month = expiryDate.month,
                cardHolder = cardHolder,
                saveCard = saveCard,
                customerFields = customerFields,
                recipientInfo = request.recipientInfo,
            )
        }
    }
}
