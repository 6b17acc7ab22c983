package com.renbero.msdk.core.data.source.network.entities.threeDSecure

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a response lacking either key still decodes.
 */
@Serializable
data class ApiThreeds2Redirect(
    /**
     * Redirect url for the payer to be redirected to
     */
    val url: String? = null,
    val params: Map<String, String>? = null
)
