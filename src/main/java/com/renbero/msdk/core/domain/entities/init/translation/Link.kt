/*
 * Holds an optional URL with optional message text; both default to null.
 */
package com.renbero.msdk.core.domain.entities.init.translation

class Link(
    val url: String? = null,
    val message: String? = null
)
