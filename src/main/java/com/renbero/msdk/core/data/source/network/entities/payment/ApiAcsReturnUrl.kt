/*
 * Decodes the JSON key "return_url" into returnUrl, which stays null when the key is missing.
 */
package com.renbero.msdk.core.data.source.network.entities.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiAcsReturnUrl(
    @SerialName("return_url")
    val returnUrl: String? = null
)
