/*
 * Serializable response base whose status and errors stay null when the decoded payload omits
 * them.
 */
package com.renbero.msdk.core.data.source.network.entities.base

import kotlinx.serialization.Serializable

@Serializable
abstract class ApiBaseResponse {
    val status: String? = null
    val errors: List<String>? = null
}
