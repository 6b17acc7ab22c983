/*
 * Describes one link, a url and its link text; fields missing from the input decode as null.
 */
package com.renbero.msdk.core.data.source.network.entities.init.translation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLinkMessageLink(
    val url: String? = null,
    @SerialName("message_link")
    val messageLink: String? = null
)
