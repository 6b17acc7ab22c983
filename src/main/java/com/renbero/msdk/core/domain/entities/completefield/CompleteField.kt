/*
 * Serializable, open holder of name, label and mutable value; default() returns one with every
 * property null.
 */
package com.renbero.msdk.core.domain.entities.completefield

import kotlinx.serialization.Serializable

@Serializable
open class CompleteField(
    val name: String? = null,
    val defaultLabel: String? = null,
    var value: String? = null
) {
    companion object {
        fun `default`(): CompleteField {
            return CompleteField()
        }
    }
}
