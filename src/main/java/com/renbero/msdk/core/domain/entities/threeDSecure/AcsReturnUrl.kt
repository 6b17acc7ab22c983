/*
 * Serializable wrapper for one optional return URL string, null by default.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class AcsReturnUrl(
    val returnUrl: String? = null
)
