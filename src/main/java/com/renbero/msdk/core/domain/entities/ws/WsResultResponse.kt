/*
 * Holds an optional type label and an optional payload of type T.
 */
package com.renbero.msdk.core.domain.entities.ws

@Suppress("UNCHECKED_CAST")
internal class WsResultResponse<T>(
        val type: String? = null,
        val data: T? = null
)
