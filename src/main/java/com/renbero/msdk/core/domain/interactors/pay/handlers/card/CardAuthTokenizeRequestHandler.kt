/*
 * Authorizes a payment with a previously tokenized card. A non-empty token must be present in the
 * session's payment info. That token is then passed to PayRepository.cardTokenAuth together with
 * the request's CVV, the request's recipient info and the caller's customer fields. The
 * repository's Response is returned as is.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentTokenNotExistException
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardAuthTokenizeRequestHandler(
    private val payRepository: PayRepository,
    private val sessionRepository: SessionRepository
) : PayRequestHandler<CardAuthTokenizeRequest> {
    override suspend fun execute(
        request: CardAuthTokenizeRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        // The check runs before any repository call, so no request is sent without a token. It is
        // true both when paymentInfo is null, through the safe call, and when the token is empty,
        // and either case throws PaymentTokenNotExistException.
        if (sessionRepository.paymentInfo?.token.isNullOrEmpty()) {
            throw PaymentTokenNotExistException()
        }

        with(request) {
            return payRepository.cardTokenAuth(
                cvv = cvv,
                accountToken = sessionRepository.paymentInfo?.token!!,
                customerFields = customerFields,
                recipientInfo = request.recipientInfo,
            )
        }
    }
}
