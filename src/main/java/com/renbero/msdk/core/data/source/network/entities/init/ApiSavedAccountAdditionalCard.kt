/*
 * Holds an additional card's expiry and type for kotlinx serialization; both are optional and
 * default to null.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
data class ApiSavedAccountAdditionalCard(
    val expiry: String? = null,
    val type: String? = null
)
