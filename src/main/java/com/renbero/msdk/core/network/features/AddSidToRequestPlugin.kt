/*
 * Appends the current session id as a "sid" query parameter to requests whose encoded path is in a
 * configured list, or to every request when the list is null. install registers a State-phase
 * interceptor that reads sid per request and edits context.url directly. A request that needs a
 * sid fails with SessionNotInitializedException if none is stored.
 */
package com.renbero.msdk.core.network.features

import com.renbero.msdk.core.base.exceptions.SessionNotInitializedException
import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey
import kotlinx.serialization.json.Json

/**
 * A plugin that is intended to add SessionProvider.sid to the end of request url
 * */
class AddSidToRequestPlugin(
    private val urls: List<String>?,
    private val sessionStorageProvider: SessionStorage
) {

    /**
     * Plugin configuration
     */
    class Config {
        var json: Json? = null
        var urls: List<String>? = null
        var sessionStorageProvider: SessionStorage? = null

        /**
         * Only sessionStorageProvider is required; leaving urls null makes every path eligible.
         */
        fun build(): AddSidToRequestPlugin {
            return AddSidToRequestPlugin(
                urls,
                sessionStorageProvider ?: throw IllegalArgumentException("urls should be passed")
            )
        }
    }

    companion object Plugin : HttpClientPlugin<Config, AddSidToRequestPlugin> {
        override val key: AttributeKey<AddSidToRequestPlugin> = AttributeKey("AddSidToRequestPlugin")

        override fun prepare(block: Config.() -> Unit): AddSidToRequestPlugin {
            return Config().apply(block).build()
        }

        override fun install(plugin: AddSidToRequestPlugin, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                val currentUrl: String = context.url.encodedPath
                // Null is mapped to "", so a missing sid and an empty sid reach the same exception
                // below.
                val sid = plugin.sessionStorageProvider.sid ?: ""
                // Paths match only exactly. With urls ["/cards"], "/cards" gets a sid while
                // "/cards/1" passes unchanged, skipping the session check entirely.
                if (plugin.urls != null && !(plugin.urls.contains(currentUrl))) {
                    return@intercept
                }

                if (sid.isEmpty()) {
                    throw SessionNotInitializedException()
                }

                // append adds a value rather than replacing one, so any sid already present stays
                // alongside the new one.
                context.url.parameters.append("sid", sid)
            }
        }
    }
}
