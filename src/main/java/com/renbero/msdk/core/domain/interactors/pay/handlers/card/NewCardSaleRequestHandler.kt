/*
 * Runs a sale with card details entered in full, mapping the request onto PayRepository.cardSale
 * and returning the repository's Response unchanged. The expiry date is split into year and month,
 * and the request's saveCard flag and recipient info are passed through untouched alongside the
 * caller's customer fields.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class NewCardSaleRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler<NewCardSaleRequest> {
    override suspend fun execute(
        request: NewCardSaleRequest,
        customerFields: List<CustomerFieldValue>
    ): Response<SaleResponse> {
        with(request) {
            return payRepository.cardSale(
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
