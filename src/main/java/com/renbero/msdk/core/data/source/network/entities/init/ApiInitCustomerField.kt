/*
 * Holds one customer field as a serializable model, with nested ApiInitCustomerFieldOption entries
 * in options.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

/**
 * Decoding requires name; any other missing key stays null, so callers must treat null as unset.
 */
@Serializable
data class ApiInitCustomerField(
    val name: String,
    val required: Boolean? = null,
    val hidden: Boolean? = null,
    val tokenize: Boolean? = null,
    val verify: Boolean? = null,
    val type: String? = null,
    val hint: String? = null,
    val label: String? = null,
    val placeholder: String? = null,
    val validator: String? = null,
    val options: List<ApiInitCustomerFieldOption>? = null,
)
