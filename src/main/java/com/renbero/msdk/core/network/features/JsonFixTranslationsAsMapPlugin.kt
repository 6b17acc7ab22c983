/*
 * Rewrites raw response text for configured paths so that empty arrays under "translations" and
 * "cardTypes" become empty objects before later response handling reads the body. install hooks
 * the Receive phase and only touches bodies still carried as a ByteReadChannel. Responses for
 * other paths pass on unchanged, and Config must supply urls or build throws.
 */
package com.renbero.msdk.core.network.features

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining

/**
 * A plugin that is intended to fix invalid json values "translations":[] => "translations":{}
 * and "cardTypes":[] => "cardTypes":{} in responses of the given urls
 * */
class JsonFixTranslationsAsMapPlugin(
    private val urls: List<String>
) {

    /**
     * Plugin configuration
     */
    class Config {
        var urls: List<String>? = null

        fun build(): JsonFixTranslationsAsMapPlugin {
            return JsonFixTranslationsAsMapPlugin(
                urls ?: throw IllegalArgumentException("urls should be passed")
            )
        }
    }

    companion object Plugin : HttpClientPlugin<Config, JsonFixTranslationsAsMapPlugin> {
        override val key: AttributeKey<JsonFixTranslationsAsMapPlugin> = AttributeKey("JsonFixTranslationsAsMapPlugin")

        override fun prepare(block: Config.() -> Unit): JsonFixTranslationsAsMapPlugin {
            return Config().apply(block).build()
        }

        override fun install(plugin: JsonFixTranslationsAsMapPlugin, scope: HttpClient) {
            scope.responsePipeline.intercept(HttpResponsePipeline.Receive) { (info, body) ->
                if (body !is ByteReadChannel) return@intercept
                val currentUrl = context.request.url.encodedPath
                if (plugin.urls.contains(currentUrl)) {
                    // The whole body is read into memory. The replacement is literal, so
                    // "translations": [] with a space, or a non-empty array, is not changed.
                    // Matching keys at any nesting depth are rewritten.
                    val string =  body
                        .readRemaining()
                        .readText()
                        .replace("\"translations\":[]", "\"translations\":{}")
                        .replace("\"cardTypes\":[]", "\"cardTypes\":{}")

                    // The original channel has been consumed, so the edited text goes into a fresh
                    // channel that keeps the original type info.
                    val newResponse = HttpResponseContainer(info, ByteReadChannel(string))

                    proceedWith(newResponse)
                }
            }
        }
    }
}
