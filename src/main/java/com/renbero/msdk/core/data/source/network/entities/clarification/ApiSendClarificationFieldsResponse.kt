/*
 * Serializable reply to sending clarification fields: it extends ApiBaseResponse with an optional
 * payment, which decodes as null when the key is missing.
 */
package com.renbero.msdk.core.data.source.network.entities.clarification

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment
import kotlinx.serialization.Serializable

@Serializable
data class ApiSendClarificationFieldsResponse(
    val payment: ApiPayment? = null,
) : ApiBaseResponse() {

    companion object
}
