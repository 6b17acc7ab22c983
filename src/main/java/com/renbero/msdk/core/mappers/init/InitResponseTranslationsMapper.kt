/*
 * Converts one translation string into a LinkMessage when it is a JSON object that decodes as
 * ApiLinkMessage, and otherwise returns the string unchanged, so callers must check the type of
 * the result.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.data.source.network.entities.init.translation.ApiLinkMessage
import com.renbero.msdk.core.domain.entities.init.translation.Link
import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage
import com.renbero.msdk.core.mappers.Mapper
import kotlinx.serialization.json.Json

internal class InitResponseTranslationsMapper(
    private val json: Json
): Mapper<String, Any> {
    override fun transform(from: String): Any {
        // Only a string whose very first character is an opening brace is tried as JSON, so
        // leading whitespace keeps the value plain text.
        return if (from.startsWith("{")) {
            runCatching {
                json.decodeFromString<ApiLinkMessage>(from).run {
                    LinkMessage(
                        message = message,
                        links = links?.map {
                            // A null links list stays null rather than becoming an empty list.
                            Link(
                                url = it.url,
                                message = it.messageLink
                            )
                        }
                    )
                }
            }.getOrElse {
                from
            }
        } else {
            from
        }
    }

}
