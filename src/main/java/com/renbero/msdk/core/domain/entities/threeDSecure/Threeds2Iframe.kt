/*
 * Serializable iframe target: a required url plus params, which default to empty but may be null.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class Threeds2Iframe(
    val url: String,
    val params: Map<String, String>? = emptyMap()
)
