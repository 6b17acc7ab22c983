/*
 * Serializable pair of nullable url and method strings.
 */
package com.renbero.msdk.core.data.source.network.entities.status

import kotlinx.serialization.Serializable

@Serializable
data class ApiRedirectInfo(
    val url: String?,
    val method: String?,
)
