/*
 * Serializable name/value pair; each field is null when missing from the input.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitCustomerFieldOption(
    val name: String? = null,
    val value: String? = null,
)
