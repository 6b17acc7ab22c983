/*
 * Describes a POST request to the validate path. Its JSON body pairs the merchant's url, sent as
 * merchant_origin, with the payment sheet serialized for that merchant.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

open class ValidateRequest(
    private val merchantDetails: Merchant,
    private val paymentSheet: PaymentSheet
) : BaseNetworkRequest() {

    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    override fun targetPath(): String {
        return "api/mobile/v1/validate"
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    override fun params(): MapJSONItem {
        return MapJSONItem()
            .putString("merchant_origin", merchantDetails.url)
            .put("sheet", paymentSheet.toJSON(merchantDetails, true))
    }
}
