/*
 * Inserts the current session id as a "sid" field into outgoing JSON request bodies, except for
 * requests whose encoded path is in an exclusion list. Config collects the Json instance, the
 * exclusions and the session storage, prepare builds the plugin from it, and install registers a
 * Transform-phase interceptor. That interceptor reads sid on every request, so it uses whatever
 * value the storage holds at send time.
 */
package com.renbero.msdk.core.network.features

import com.renbero.msdk.core.base.exceptions.SessionNotInitializedException
import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * A plugin that is intended to add SessionProvider.sid to request body
 * */
class AddSidToJsonBodyPlugin(
    private val json: Json,
    private val excludeUrls: List<String>?,
    private val sessionStorageProvider: SessionStorage
) {

    /**
     * Plugin configuration
     */
    class Config {
        var json: Json? = null
        var excludeUrls: List<String>? = null
        var sessionStorageProvider: SessionStorage? = null

        /**
         * json and sessionStorageProvider are required and throw IllegalArgumentException when
         * unset; a null excludeUrls means no path is excluded.
         */
        fun build(): AddSidToJsonBodyPlugin {
            return AddSidToJsonBodyPlugin(
                json ?: throw IllegalArgumentException("serializer should be passed"),
                excludeUrls,
                sessionStorageProvider ?: throw IllegalArgumentException("urls should be passed")
            )
        }
    }

    companion object Plugin : HttpClientPlugin<Config, AddSidToJsonBodyPlugin> {
        override val key: AttributeKey<AddSidToJsonBodyPlugin> = AttributeKey("AddSidToJsonBodyPlugin")

        override fun prepare(block: Config.() -> Unit): AddSidToJsonBodyPlugin {
            return Config().apply(block).build()
        }

        override fun install(plugin: AddSidToJsonBodyPlugin, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Phases.Transform) { data ->
                val sid = plugin.sessionStorageProvider.sid
                val currentUrl: String = context.url.encodedPath
                // Paths match only exactly, so excluding "/login" does not cover "/login/".
                // Excluded requests return before the session check, so they are sent without a
                // sid.
                if (plugin.excludeUrls?.contains(currentUrl) == true) {
                    return@intercept
                }

                // A null or "" sid aborts the request with SessionNotInitializedException.
                if (sid == null || sid.isEmpty()) {
                    throw SessionNotInitializedException()
                }

                // The body text must be a JSON object, or decoding throws. Adding the key
                // overwrites any existing "sid", so {"a":1} gains "sid":"abc" when sid is "abc".
                val map = plugin.json.decodeFromString<MutableMap<String, JsonElement>>(data.toString())
                map["sid"] = JsonPrimitive(sid)
                val newJson = plugin.json.encodeToString(map)
                // Later interceptors receive the re-encoded String instead of the original body.
                proceedWith(newJson)
            }
        }
    }
}
