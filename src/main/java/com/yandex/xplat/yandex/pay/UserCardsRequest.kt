/*
 * Describes a GET request for the user_cards path, with its parameters URL-encoded rather than
 * sent as a JSON body.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding
import com.yandex.xplat.common.UrlRequestEncoding

open class UserCardsRequest : BaseNetworkRequest() {

    override fun method(): NetworkMethod {
        return NetworkMethod.GET
    }

    override fun targetPath(): String {
        return "api/mobile/v1/user_cards"
    }

    override fun encoding(): RequestEncoding {
        return UrlRequestEncoding()
    }
}
