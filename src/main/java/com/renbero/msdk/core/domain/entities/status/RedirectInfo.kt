/*
 * Serializable redirect target that holds a URL and a method string, both nullable.
 */
package com.renbero.msdk.core.domain.entities.status

import kotlinx.serialization.Serializable

@Serializable
open class RedirectInfo (
    val url: String?,
    val method: String?
)
