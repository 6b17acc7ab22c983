/*
 * Posts analytics error events: the request is turned into a JSON string with the injected Json
 * instance and sent to the analytics error endpoint through the network client. The typed
 * ApiErrorEventResponse result is then mapped to Unit, so callers learn only whether the call
 * succeeded.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventRequest
import com.renbero.msdk.core.data.source.network.entities.analytics.error.ApiErrorEventResponse
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.utils.Duration

import kotlinx.serialization.json.Json

/**
 * Keeps no state of its own, so each call uses only its request plus the shared client, Json and
 * endpoints.
 */
internal class AnalyticsApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints,
) : AnalyticsApiDataSource {

    // Retries up to 6 times, 5 seconds apart, while the network is unavailable
    override suspend fun error(request: ApiErrorEventRequest): Response<Unit> = networkClient.apiPost<ApiErrorEventResponse>(
        apiEndpoints.ANALYTICS_ERROR,
        json.encodeToString(ApiErrorEventRequest.serializer(), request),
        mapOf(),
        Duration.seconds(5),
        6
    ).map(value@{})
}
