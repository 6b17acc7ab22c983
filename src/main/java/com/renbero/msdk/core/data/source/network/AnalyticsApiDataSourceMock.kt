/*
 * Accepts any error event and returns Success(Unit) at once, so callers go on as if it were
 * delivered, though nothing is sent.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventRequest

internal class AnalyticsApiDataSourceMock(

): AnalyticsApiDataSource {
    override suspend fun error(
        request: ApiErrorEventRequest
    ): Response<Unit> =
        Response.Success(Unit)
}
