/*
 * Converts a domain error event into the network request object used to send analytics errors,
 * copying each field across under the same name without change.
 */
package com.renbero.msdk.core.mappers.analytics

import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventRequest
import com.renbero.msdk.core.domain.entities.analytics.error.ErrorEvent
import com.renbero.msdk.core.mappers.Mapper

class ApiErrorEventRequestMapper : Mapper<ErrorEvent, ApiErrorEventRequest> {
    override fun transform(from: ErrorEvent): ApiErrorEventRequest {
        // Fields are mapped one to one; nothing is computed, filtered or defaulted.
        return ApiErrorEventRequest(
            version = from.version,
            device = from.device,
            model = from.model,
            manufacturer = from.manufacturer,
            exceptionName = from.exceptionName,
            exceptionDescription = from.exceptionDescription,
            projectId = from.projectId,
            paymentId = from.paymentId,
            customerId = from.customerId,
            signature = from.signature,
        )
    }
}
