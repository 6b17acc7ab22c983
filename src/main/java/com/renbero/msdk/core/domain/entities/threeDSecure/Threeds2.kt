/*
 * Serializable holder with optional iframe and redirect parts, both null unless supplied.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class Threeds2(
    val iframe: Threeds2Iframe? = null,
    val redirect: Threeds2Redirect? = null
)
