/*
 * Serializable iframe entry with a URL and string-to-string params, both null when absent.
 */
package com.renbero.msdk.core.data.source.network.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiThreeds2Iframe(
    val url: String? = null,
    val params: Map<String, String>? = null,
)
