/*
 * Abstract serializable base for sale requests, adding payment id, receipt data, recurrent info
 * and recipient info to what ApiBaseRequest defines.
 */
package com.renbero.msdk.core.data.source.network.entities.sale

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import com.renbero.msdk.core.data.source.network.entities.recipeint.ApiRecipientInfo
import com.renbero.msdk.core.data.source.network.entities.recurrent.ApiRecurrentInfo
import kotlinx.serialization.Serializable

@Serializable
abstract class ApiSaleRequest(
    var paymentId: String? = null,
    var receiptData: String? = null,
    var recurrentInfo: ApiRecurrentInfo? = null,
    var recipientInfo: ApiRecipientInfo? = null
) : ApiBaseRequest()
