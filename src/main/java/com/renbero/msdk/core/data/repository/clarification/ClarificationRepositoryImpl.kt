/*
 * Submits clarification field values by mapping the list to a request and sending it through the
 * payment data source. A successful reply is then reshaped into a SendClarificationResponse. The
 * JSON serializer passed in is used only to build the payment mapper, which converts the optional
 * payment carried in the reply.
 */
package com.renbero.msdk.core.data.repository.clarification

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.domain.entities.clarification.SendClarificationResponse
import com.renbero.msdk.core.mappers.clarification.ApiSendClarificationFieldRequestFromClarificationFieldsMapper
import com.renbero.msdk.core.mappers.payment.PaymentMapper

import kotlinx.serialization.json.Json

internal class ClarificationRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    jsonSerializer: Json,
) : ClarificationRepository {

    private val mapper = ApiSendClarificationFieldRequestFromClarificationFieldsMapper()
    private val paymentMapper = PaymentMapper(jsonSerializer)

    override suspend fun send(clarificationFields: List<ClarificationFieldValue>): Response<SendClarificationResponse> {
        val request = mapper.transform(clarificationFields)
        // An error from the data source is returned as is, without any mapping.
        return when (val response = paymentApiDataSource.sendClarificationFields(request)) {
            is Response.Success -> {
                val result = response.value.let {
                    // A reply with no payment yields a SendClarificationResponse holding null
                    // rather than an error.
                    val payment = it.payment?.let { paymentMapper.transform(it) }
                    SendClarificationResponse(payment)
                }
                Response.Success(result)
            }

            is Response.Error -> response
        }
    }
}
