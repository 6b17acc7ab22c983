/*
 * Flattens a network sale response into the domain SaleResponse, lifting the request, project and
 * payment ids out of the nested request data.
 */
package com.renbero.msdk.core.mappers.sale

import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.entities.threeDSecure.AcsReturnUrl
import com.renbero.msdk.core.mappers.Mapper

class SaleResponseMapper : Mapper<ApiSaleResponse, SaleResponse> {
    override fun transform(from: ApiSaleResponse): SaleResponse {
        // A missing level, such as a null request or general block, makes the dependent ids null
        // instead of failing.
        return SaleResponse(
            status = from.status,
            requestId = from.request?.requestId,
            projectId = from.request?.general?.projectId,
            paymentId = from.request?.general?.paymentId,
            acsReturnUrl = from.acsReturnUrl?.let { AcsReturnUrl(it.returnUrl) }
        )
    }
}
