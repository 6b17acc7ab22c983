/*
 * Serializable response that adds no fields, so decoding fills only the inherited status and
 * errors.
 */
package com.renbero.msdk.core.data.source.network.entities.analytics.error

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import kotlinx.serialization.Serializable

@Serializable
class ApiErrorEventResponse constructor() : ApiBaseResponse()
