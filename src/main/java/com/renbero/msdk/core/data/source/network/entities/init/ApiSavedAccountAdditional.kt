/*
 * Optional card details nested in a saved account; a missing card key decodes as null.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
data class ApiSavedAccountAdditional(
    val card: ApiSavedAccountAdditionalCard? = null
)
