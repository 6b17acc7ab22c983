/*
 * Serializable record of id, name, logo and nativeName; any field missing from the input stays
 * null.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.Serializable

@Serializable
data class ApiInitPaymentMethodBanks(
    val id: Int? = null,
    val name: String? = null,
    val logo: String? = null,
    val nativeName: String? = null,
)
