/*
 * Describes one input field decoded from JSON, with an optional validator and default label, hint,
 * placeholder and error text.
 */
package com.renbero.msdk.core.data.source.network.entities.clarification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name is required; any other key missing from the JSON decodes to null.
 */
@Serializable
data class ApiClarificationField(
    val name: String,
    val validator: String? = null,
    @SerialName("default_label") val defaultLabel: String? = null,
    @SerialName("default_hint") val defaultHint: String? = null,
    @SerialName("default_placeholder") val defaultPlaceholder: String? = null,
    @SerialName("default_error_message") val defaultErrorMessage: String? = null
)
