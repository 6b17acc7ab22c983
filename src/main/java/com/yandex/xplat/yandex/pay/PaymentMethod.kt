/*
 * Describes one accepted payment method and serializes it to map form. The type, auth methods and
 * card networks are turned into their string names by the shared converters.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.StringJSONItem

open class PaymentMethod(
    val allowedAuthMethods: List<AuthMethods>,
    val type: PaymentMethodTypes,
    val gateway: String,
    val allowedCardNetworks: List<CardNetworks>,
    val gatewayMerchantId: String
) {
    open fun toMapJSONItem(): MapJSONItem {
        return MapJSONItem()
            .put("allowed_auth_methods", ArrayJSONItem(allowedAuthMethods.map { method -> StringJSONItem(authMethodToString(method)) }.toMutableList()))
            .putString("type", paymentMethodTypeToString(type))
            .putString("gateway", gateway)
            .put("allowed_card_networks", ArrayJSONItem(allowedCardNetworks.map { network -> StringJSONItem(cardNetworkToString(network)) }.toMutableList()))
            .putString("gateway_merchant_id", gatewayMerchantId)
    }
}
