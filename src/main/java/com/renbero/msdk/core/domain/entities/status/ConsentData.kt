/*
 * Serializable consent details: a name, message text and string list, all nullable.
 */
package com.renbero.msdk.core.domain.entities.status

import kotlinx.serialization.Serializable

@Serializable
open class ConsentData (
    val name: String?,
    val message: String?,
    val list: List<String>?
)
