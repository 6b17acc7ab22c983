/*
 * Builds a checkout result from a JSON reply in two stages. BaseNetworkResponse.fromJSON reads
 * status and code first, and only if that succeeds is the same JSON decoded again for the payment
 * fields under "data". The payment token and method type must be present; the card's last digits
 * and network may be missing.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

open class PayCheckoutResponse(
    status: String,
    code: Int,
    val paymentToken: String,
    val paymentMethodType: PaymentMethodTypes,
    val paymentMethodCardLastDigits: String?,
    val paymentCardNetwork: CardNetworks?
    ) : BaseNetworkResponse(status, code) {
    companion object {
        @JvmStatic
        fun fromJSONItem(json: JSONItem): Result<PayCheckoutResponse> {
            return BaseNetworkResponse.fromJSON(json).flatMap { baseNetworkResponse ->
                decodeJSONItem(json) { item ->
                    val data = item.tryCastAsMapJSONItem().tryGet("data").tryCastAsMapJSONItem()
                    val paymentToken = data.tryGetString("payment_token")
                    val paymentMethodInfo = data.tryGet("payment_method_info").tryCastAsMapJSONItem()
                    // paymentMethodTypeFromString knows only "CARD", after upper-casing; any other
                    // type gives null, and !! then throws.
                    val paymentMethodType = paymentMethodTypeFromString(paymentMethodInfo.tryGetString("type"))!!

                    PayCheckoutResponse(
                        baseNetworkResponse.status,
                        baseNetworkResponse.code,
                        paymentToken,
                        paymentMethodType,
                        paymentMethodInfo.getString("card_last4"),
                        paymentMethodInfo.getString("card_network")?.let { cardNetworkFromString(it) }
                    )
                }
            }
        }
    }
}
