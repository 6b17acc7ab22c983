/*
 * Describes a JSON POST to the button-cashback endpoint whose body carries the merchant's id, name
 * and url. The overrides supply the path, encoding, method and parameters to BaseNetworkRequest.
 */
package com.yandex.xplat.yandex

import com.yandex.xplat.yandex.pay.Merchant
import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

class ButtonCashbackRequest(private val merchant: Merchant) : BaseNetworkRequest() {
    override fun targetPath() = "api/public/v1/button-cashback"

    override fun encoding(): RequestEncoding = JsonRequestEncoding()

    override fun method(): NetworkMethod = NetworkMethod.POST

    override fun params(): MapJSONItem =
        MapJSONItem().put("merchant", toJson(merchant))

    /**
     * Nests the merchant as "id", "name" and "url" strings under the "merchant" key built in
     * params.
     */
    private fun toJson(merchant: Merchant): JSONItem =
        MapJSONItem()
            .putString("id", merchant.id)
            .putString("name", merchant.name)
            .putString("url", merchant.url)
}
