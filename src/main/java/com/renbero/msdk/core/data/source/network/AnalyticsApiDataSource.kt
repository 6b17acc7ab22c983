/*
 * Contract for sending one error event request; the Unit result carries only success or failure.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventRequest

interface AnalyticsApiDataSource {
    suspend fun error(
        request: ApiErrorEventRequest
    ): Response<Unit>
}
