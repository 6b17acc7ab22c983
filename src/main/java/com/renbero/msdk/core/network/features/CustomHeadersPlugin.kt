/*
 * A Ktor client plugin that puts a fixed header map on every outgoing request. prepare runs the
 * Config block given at install time and builds the plugin from it. install then hooks an
 * interceptor into the request pipeline's State phase, and that interceptor writes the headers
 * onto each request.
 */
package com.renbero.msdk.core.network.features

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey

/**
 * A plugin that adds the given headers to every request
 */
class CustomHeadersPlugin(private val headers: Map<String, String>) {

    /**
     * Plugin configuration
     */
    class Config {
        /**
         * Empty by default, so installing the plugin without configuration adds nothing.
         */
        var headers: Map<String, String> = mapOf()

        fun build(): CustomHeadersPlugin = CustomHeadersPlugin(headers)
    }

    companion object Plugin : HttpClientPlugin<Config, CustomHeadersPlugin> {
        override val key: AttributeKey<CustomHeadersPlugin> = AttributeKey("CustomHeadersPlugin")

        override fun prepare(block: Config.() -> Unit): CustomHeadersPlugin {
            return Config().apply(block).build()
        }

        override fun install(plugin: CustomHeadersPlugin, scope: HttpClient) {
            // Headers are set, not appended, so an earlier header of the same name is replaced.
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                plugin.headers.forEach { (name, value) ->
                    context.headers[name] = value
                }
            }
        }
    }
}
