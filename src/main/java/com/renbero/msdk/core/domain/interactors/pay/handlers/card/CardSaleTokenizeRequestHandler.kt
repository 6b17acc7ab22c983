/*
 * Charges a previously tokenized card in a sale. A non-empty token is required in the session's
 * payment info. PayRepository.cardTokenSale is then called with that token, the request's CVV, the
 * request's recipient info and the caller's customer fields, and its Response is returned
 * unchanged.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentTokenNotExistException
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.sale.CardSaleTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardSaleTokenizeRequestHandler(
    private val payRepository: PayRepository,
    private val sessionRepository: SessionRepository
) : PayRequestHandler<CardSaleTokenizeRequest> {
    override suspend fun execute(
        request: CardSaleTokenizeRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        // This guard comes first, so the !! on the token below is reached only after the session
        // held a token. A null paymentInfo or an empty token throws PaymentTokenNotExistException
        // instead.
        if (sessionRepository.paymentInfo?.token.isNullOrEmpty()) {
            throw PaymentTokenNotExistException()
        }

        with(request) {
            return payRepository.cardTokenSale(
                cvv = cvv,
                accountToken = sessionRepository.paymentInfo?.token!!,
                customerFields = customerFields,
                recipientInfo = request.recipientInfo,
            )
        }
    }
}
