/*
 * Holds a response body decoded with kotlinx.serialization into an sid plus optional maps and
 * lists of card types, payment methods, translations, saved accounts, a payment and logos.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import com.renbero.msdk.core.data.source.network.entities.base.ApiBaseResponse
import com.renbero.msdk.core.data.source.network.entities.payment.ApiPayment
import kotlinx.serialization.Serializable

/**
 * Every property except sid defaults to null, so under default Json settings those keys may be
 * absent, while sid must be present, though it may be null.
 */
@Serializable
internal data class ApiInitResponse(
    val sid: String?,
    val cardTypes: Map<String, String>? = null,
    val paymentMethods: Map<String, ApiPaymentMethod>? = null,
    val translations: Map<String, String>? = null,
    val savedAccounts: List<ApiSavedAccount>? = null,
    val payment: ApiPayment? = null,
    val secureLogos: Map<String, String>? = null
) : ApiBaseResponse()
