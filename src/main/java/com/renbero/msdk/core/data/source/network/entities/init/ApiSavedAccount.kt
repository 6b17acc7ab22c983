/*
 * Decodes one saved account with kotlinx.serialization; every field defaults to null, so absent
 * keys decode without error.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
data class ApiSavedAccount(
    val id: Long? = null,
    val number: String? = null,
    val type: String? = null,
    val token: String? = null,
    val additional: ApiSavedAccountAdditional? = null
)
