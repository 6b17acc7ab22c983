/*
 * Maps an error event to a request and passes it to the analytics data source, returning that
 * source's Response as is.
 */
package com.renbero.msdk.core.data.repository.analytics

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.AnalyticsApiDataSource
import com.renbero.msdk.core.domain.entities.analytics.error.ErrorEvent
import com.renbero.msdk.core.mappers.analytics.ApiErrorEventRequestMapper

internal class AnalyticsRepositoryImpl(
    private val analyticsApiDataSource: AnalyticsApiDataSource
) : AnalyticsRepository {

    /**
     * Built once per repository and reused on every call.
     */
    private val mapper = ApiErrorEventRequestMapper()

    override suspend fun error(errorEvent: ErrorEvent): Response<Unit> {
        val request = mapper.transform(errorEvent)
        return analyticsApiDataSource.error(request)
    }

}
