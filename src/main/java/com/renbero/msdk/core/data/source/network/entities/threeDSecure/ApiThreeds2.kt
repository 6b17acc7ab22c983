/*
 * Serializable pair of optional iframe and redirect entries; keys absent from the input decode to
 * null.
 */
package com.renbero.msdk.core.data.source.network.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
data class ApiThreeds2(
    val iframe: ApiThreeds2Iframe? = null,
    val redirect: ApiThreeds2Redirect? = null,
)
