/*
 * Routes a payment request to the handler for its concrete type and returns that handler's sale
 * response. The single execute method checks the request against each known request class in turn.
 * On a match it builds a new handler with the repositories that handler needs and forwards the
 * request and the customer field values to it unchanged. Most handlers receive only the pay
 * repository, while the three tokenize handlers also receive the session repository. A request of
 * any other type raises PaymentRequestTypeNotExistException instead of returning a response.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentRequestTypeNotExistException
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePaySaleRequest
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.SavedCardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.CardSaleTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.SavedCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.tokenize.CardTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.verify.CardVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePaySaleRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.applePay.ApplePayAuthRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.applePay.ApplePaySaleRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.applePay.ApplePayVerifyRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardAuthRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardAuthTokenizeRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardSaleTokenizeRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardTokenizeRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardVerifyRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.NewCardSaleRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.SavedCardAuthRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.SavedCardSaleRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay.GooglePayAuthRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay.GooglePaySaleRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay.GooglePayVerifyRequestHandler

/**
 * Holds the two repositories only to hand them to handlers, and it keeps no mutable state between
 * calls.
 */
class SaleResponseHandlersFactory(private val payRepository: PayRepository, private val sessionRepository: SessionRepository) {

    /**
     * The result is whatever the chosen handler returns, and any exception a handler throws passes
     * through to the caller untouched.
     */
    suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>): Response<SaleResponse> {
        // Branches are tested top to bottom and the first match wins, so if one request class ever
        // extends another, the subtype's branch must come before its parent's. Inside each branch
        // the request is smart-cast to the matched class, which is what lets it reach the
        // handler's typed execute. A handler is created on every call and dropped once it returns.
        return when (request) {
            is NewCardSaleRequest -> NewCardSaleRequestHandler(payRepository).execute(request, customerFields)
            is CardAuthRequest -> CardAuthRequestHandler(payRepository).execute(request, customerFields)
            is SavedCardSaleRequest -> SavedCardSaleRequestHandler(payRepository).execute(request, customerFields)
            is SavedCardAuthRequest -> SavedCardAuthRequestHandler(payRepository).execute(request, customerFields)
            is CardVerifyRequest -> CardVerifyRequestHandler(payRepository).execute(request, customerFields)
            is CardSaleTokenizeRequest -> CardSaleTokenizeRequestHandler(payRepository, sessionRepository).execute(request, customerFields)
            is CardAuthTokenizeRequest -> CardAuthTokenizeRequestHandler(payRepository, sessionRepository).execute(request, customerFields)
            is CardTokenizeRequest -> CardTokenizeRequestHandler(payRepository, sessionRepository).execute(request, customerFields)
            is GooglePaySaleRequest -> GooglePaySaleRequestHandler(payRepository).execute(request, customerFields)
            is GooglePayAuthRequest -> GooglePayAuthRequestHandler(payRepository).execute(request, customerFields)
            is GooglePayVerifyRequest -> GooglePayVerifyRequestHandler(payRepository).execute(request, customerFields)
            is ApplePaySaleRequest -> ApplePaySaleRequestHandler(payRepository).execute(request, customerFields)
            is ApplePayAuthRequest -> ApplePayAuthRequestHandler(payRepository).execute(request, customerFields)
            is ApplePayVerifyRequest -> ApplePayVerifyRequestHandler(payRepository).execute(request, customerFields)
            else -> throw PaymentRequestTypeNotExistException()
        }
    }

}
