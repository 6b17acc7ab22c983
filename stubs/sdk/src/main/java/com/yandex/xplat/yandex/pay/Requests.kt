// Stand-in for the xplat requests and responses of the Yandex Pay SDK (the SDK is not served): they keep what they are given.
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.decodeJSONItem

class Merchant(val id: String, val name: String, val url: String = "")

class PaymentSheet(
    val order: Order,
    val currencyCode: CurrencyCodes,
    val countryCode: CountryCodes,
    val paymentMethods: List<PaymentMethod>,
) {
    fun toJSON(merchant: Merchant, withMerchant: Boolean): JSONItem = MapJSONItem()
        .put("order", order.toMapJSONItem())
        .putString("currency_code", currencyCodeToString(currencyCode))
        .putString("country_code", countryCode.name)
        .put("payment_methods", ArrayJSONItem(paymentMethods.map { it.toMapJSONItem() }.toMutableList()))
        .putIfPresent("merchant", if (withMerchant) MapJSONItem().putString("id", merchant.id).putString("name", merchant.name) else null)
}

/** A POST of the given params as JSON to the given path (named after the request). */
open class PlainRequest(private val path: String, private val body: MapJSONItem) : BaseNetworkRequest() {
    override fun method() = NetworkMethod.POST
    override fun encoding(): RequestEncoding = JsonRequestEncoding()
    override fun targetPath() = path
    override fun params() = body
}

class PayCheckoutRequest(params: MapJSONItem) : PlainRequest("checkout", params)

class IsReadyToPayRequest(params: MapJSONItem) : PlainRequest("is_ready_to_pay", params)

class NewCardBindingRequest(val oauthToken: String, val serviceToken: String, val cardDataCipherAlgorithm: String, val cardDataEncrypted: String, val regionId: Int) :
    PlainRequest("new_card_binding", MapJSONItem().putString("card_data_encrypted", cardDataEncrypted).putString("card_data_cipher_algorithm", cardDataCipherAlgorithm).putInt32("region_id", regionId))

class VerifyBindingRequest(val bindingId: String) :
    PlainRequest("verify_binding", MapJSONItem().putString("binding_id", bindingId))

class CheckPaymentRequest(val purchaseToken: String) :
    PlainRequest("check_payment", MapJSONItem().putString("purchase_token", purchaseToken))

class VerifyBindingResponse(val purchaseToken: String) {
    companion object {
        fun fromJsonItem(item: JSONItem): Result<VerifyBindingResponse> = decodeJSONItem(item) {
            VerifyBindingResponse(it.tryCastAsMapJSONItem().tryGetString("purchase_token"))
        }
    }
}

class CheckBindingPaymentResponse(status: String, statusCode: String?, statusDescription: String?, val redirectUrl: String?, val cardId: String?) :
    DiehardResponse(status, statusCode, statusDescription)

class CheckPaymentPollingConfig(val intervalMs: Long, val timeoutMs: Long) {
    companion object {
        fun defaultConfig() = CheckPaymentPollingConfig(1000, 60000)
    }
}

/** Handed the 3-D Secure page to show while a binding payment waits for it. */
interface ChallengeCallback {
    fun onChallenge(redirectUrl: String)
}
