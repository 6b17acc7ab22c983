/*
 * Serializable request body that sends entered field values and extends the shared base request.
 */
package com.renbero.msdk.core.data.source.network.entities.clarification

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseRequest
import kotlinx.serialization.Serializable

/**
 * When no map is given, fields defaults to null.
 */
@Serializable
internal data class ApiSendClarificationFieldsRequest(
    // Field name -> Field value map.
    val fields: Map<String, String>? = null
) : ApiBaseRequest()
