/*
 * Makes a sale with a saved card by passing the request's accountId, CVV and recipient info, plus
 * the caller's customer fields, to PayRepository.savedCardSale. It matches the saved-card auth
 * handler apart from the repository method it calls, and it returns the Response unchanged.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.sale.SavedCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class SavedCardSaleRequestHandler(
  private val payRepository: PayRepository
) : PayRequestHandler<SavedCardSaleRequest> {
  override suspend fun execute(
    request: SavedCardSaleRequest,
    customerFields: List<CustomerFieldValue>
  ): Response<SaleResponse> {
    with(request) {
      return payRepository.savedCardSale(
        cvv = cvv,
        accountId = accountId,
        customerFields = customerFields,
        recipientInfo = request.recipientInfo,
      )
    }
  }
}
