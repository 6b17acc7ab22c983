/*
 * Describes a JSON-encoded POST to the card-sync path whose only parameter is the card id under
 * "card_id".
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

/**
 * The target path is relative and is resolved by whatever runs the request.
 */
open class SyncUserCardRequest(val cardId: String) : BaseNetworkRequest() {

    override fun method() = NetworkMethod.POST

    override fun targetPath() = "api/mobile/v1/sync_user_card"

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    override fun params(): MapJSONItem {
        return MapJSONItem().putString("card_id", cardId)
    }
}
