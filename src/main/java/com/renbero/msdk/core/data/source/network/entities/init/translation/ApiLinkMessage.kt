/*
 * Holds a message text and its links; either field decodes as null when missing from the input.
 */
package com.renbero.msdk.core.data.source.network.entities.init.translation

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLinkMessage(
    val message: String? = null,
    val links: List<ApiLinkMessageLink>? = null
)
