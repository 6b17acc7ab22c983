/*
 * Turns clarification field values into the request body for the network layer, dropping each
 * field whose value is empty and keying the rest by field name.
 */
package com.renbero.msdk.core.mappers.clarification

import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsRequest
import com.renbero.msdk.core.domain.entities.clarification.ClarificationFieldValue
import com.renbero.msdk.core.mappers.Mapper

internal class ApiSendClarificationFieldRequestFromClarificationFieldsMapper :
    Mapper<List<ClarificationFieldValue>, ApiSendClarificationFieldsRequest> {

    override fun transform(from: List<ClarificationFieldValue>): ApiSendClarificationFieldsRequest {
        // When two fields share a name, associate keeps the value of the last one.
        val noEmptyValueFields = from.filter { it.value.isNotEmpty() }
        val fields = noEmptyValueFields
            .associate { it.name to it.value }

        return ApiSendClarificationFieldsRequest(fields)
    }
}
