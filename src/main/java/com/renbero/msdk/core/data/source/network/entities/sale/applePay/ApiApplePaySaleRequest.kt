/*
 * Serializable sale request with an optional token and a customer map of raw JSON values.
 */
package com.renbero.msdk.core.data.source.network.entities.sale.applePay

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A data class, so two instances are equal when their fields match.
 */
@Serializable
internal data class ApiApplePaySaleRequest(
    override val token: String? = null,
    override val customer: Map<String, JsonElement>? = null,
) : ApiApplePayRequest()
