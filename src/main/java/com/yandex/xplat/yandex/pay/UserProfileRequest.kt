/*
 * Describes a GET request for the user_info path under the web-api prefix, unlike the api prefix
 * of the card and validate calls, with URL-encoded parameters.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding
import com.yandex.xplat.common.UrlRequestEncoding

open class UserProfileRequest : BaseNetworkRequest() {

    override fun method(): NetworkMethod {
        return NetworkMethod.GET
    }

    override fun targetPath(): String {
        return "web-api/mobile/v1/user_info"
    }

    override fun encoding(): RequestEncoding {
        return UrlRequestEncoding()
    }
}
