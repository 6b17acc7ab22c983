package com.renbero.msdk.core.data.repository.analytics

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.domain.entities.analytics.error.ErrorEvent

/**
 * Repository used for Analytics data sending
 *
 */
interface AnalyticsRepository {

    /**
     * Sends error details into remote Analytics server
     *
     * @param errorEvent is an [ErrorEvent] that contains error details
     *
     * @return [Response.Error] if error sent was failed and [Response.Success] if error sent was successful
     */
    suspend fun error(errorEvent: ErrorEvent): Response<Unit>
}
