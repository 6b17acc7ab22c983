/*
 * Describes one payment method as decoded from a network JSON payload with kotlinx.serialization,
 * where SerialName maps snake_case keys onto the properties and nested objects and lists decode
 * into their own types.
 */
package com.renbero.msdk.core.data.source.network.entities.init

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is nullable and defaults to null, so a missing key or an explicit JSON null both
 * leave that field null instead of failing decoding.
 */
@Serializable
data class ApiPaymentMethod(
    @SerialName("wallet_mode_ask")
    val walletModeAsk: Int? = null,
    @SerialName("wallet_save_mode")
    val walletSaveMode: Int? = null,
    val code: String? = null,
    val name: String? = null,
    val family: String? = null,
    val translations: Map<String, String>? = null,
    @SerialName("vat_info")
    val vatInfo: Boolean? = null,
    @SerialName("payment_url")
    val paymentUrl: String? = null,
    val icons: ApiInitPaymentMethodIcon? = null,
    @SerialName("card_types")
    val cardTypes: List<ApiInitPaymentMethodCardType>? = null,
    val banks: List<ApiInitPaymentMethodBanks>? = null,
    @SerialName("customer_fields")
    val customerField: List<ApiInitCustomerField>? = null
)
