/*
 * Builds reusable Ktor client setups as extension functions on HttpClientConfig, meant to run
 * inside a client's configuration block. All three install full logging with the simple logger
 * when debugMode is true, which is the default. The external and main setups share the
 * NETWORK_TIMEOUT limits. The main setup also adds JSON content negotiation and the project's
 * header and session plugins, fed by the caller's Json, SessionStorage and ApiEndpoints, while the
 * websocket setup sets no timeouts.
 */
package com.renbero.msdk.core.network.networkConfiguration

import com.renbero.msdk.core.PlatformType
import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import com.renbero.msdk.core.data.source.network.ApiEndpoints
import com.renbero.msdk.core.network.features.AddSidToJsonBodyPlugin
import com.renbero.msdk.core.network.features.AddSidToRequestPlugin
import com.renbero.msdk.core.network.features.CustomHeadersPlugin
import com.renbero.msdk.core.network.features.JsonFixTranslationsAsMapPlugin
import com.renbero.msdk.core.platformType
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Milliseconds, so 20000 gives a 20-second cap applied alike to the whole request, the connection
 * and socket inactivity.
 */
internal const val NETWORK_TIMEOUT = 20000L

/**
 * Lightest setup: optional logging plus timeouts, with no JSON or session plugins.
 */
fun <T : HttpClientEngineConfig> HttpClientConfig<T>.defaultExternalClientConfig(
    debugMode: Boolean = true,
) {
    if (debugMode) {
        install(Logging) {
            logger = Logger.SIMPLE
            level = LogLevel.ALL
        }
    }
    install(HttpTimeout) {
        requestTimeoutMillis = NETWORK_TIMEOUT
        connectTimeoutMillis = NETWORK_TIMEOUT
        socketTimeoutMillis = NETWORK_TIMEOUT
    }
}

fun <T : HttpClientEngineConfig> HttpClientConfig<T>.defaultClientConfig(
    jsonConfiguration: Json,
    sessionStorage: SessionStorage,
    debugMode: Boolean = true,
    customHeader: Map<String, String> = mapOf(),
    apiEndpoints: ApiEndpoints,
) {
    if (debugMode) {
        install(Logging) {
            logger = Logger.SIMPLE
            level = LogLevel.ALL
        }
    }
    install(HttpTimeout) {
        requestTimeoutMillis = NETWORK_TIMEOUT
        connectTimeoutMillis = NETWORK_TIMEOUT
        socketTimeoutMillis = NETWORK_TIMEOUT
    }
    install(ContentNegotiation) {
        json(jsonConfiguration)
    }
    install(CustomHeadersPlugin) {
        headers = customHeader
    }
    // Only the INIT endpoint is listed for this plugin.
    install(JsonFixTranslationsAsMapPlugin) {
        urls = listOf(apiEndpoints.INIT)
    }
    // INIT, PROCESS_NOTIFICATION and ANALYTICS_ERROR are listed as exclusions here, and
    // PROCESS_NOTIFICATION is instead listed for AddSidToRequestPlugin below, which gets the same
    // session storage.
    install(AddSidToJsonBodyPlugin) {
        excludeUrls = listOf(
            apiEndpoints.INIT,
            apiEndpoints.PROCESS_NOTIFICATION,
            apiEndpoints.ANALYTICS_ERROR
        )
        sessionStorageProvider = sessionStorage
        json = jsonConfiguration
    }
    install(AddSidToRequestPlugin) {
        urls = listOf(apiEndpoints.PROCESS_NOTIFICATION)
        sessionStorageProvider = sessionStorage
    }
}

fun <T : HttpClientEngineConfig> HttpClientConfig<T>.webSocketConfig(
    debugMode: Boolean = true,
) {
    if (debugMode) {
        install(Logging) {
            logger = Logger.SIMPLE
            level = LogLevel.ALL
        }
    }
    // WebSockets plugin is not installed on iOS
    if (platformType() != PlatformType.IOS) {
        install(WebSockets)
    }
}
