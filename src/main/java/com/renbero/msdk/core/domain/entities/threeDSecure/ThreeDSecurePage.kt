/*
 * Serializable holder for a 3-D Secure page's content, URLs and page type, defaulting to
 * THREE_DS_1.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class ThreeDSecurePage(
    val content: String? = null,
    val loadUrl: String? = null,
    val returnUrl: String? = null,
    val type: ThreeDSecurePageType = ThreeDSecurePageType.THREE_DS_1
)
