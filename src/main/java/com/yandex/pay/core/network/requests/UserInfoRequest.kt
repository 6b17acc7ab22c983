/*
 * Describes a GET of the user info endpoint; the default empty params under Query encoding add no
 * query parameters.
 */
package com.yandex.pay.core.network.requests

import com.yandex.pay.core.network.RestMethod

internal class UserInfoRequest : YPayRequest {

    override val requestId: String = "user_info"

    override val method: RestMethod = RestMethod.GET

    override val requestPath: String = "web-api/mobile/v1/user_info"

    override val requestEncoding: RequestEncoding = RequestEncoding.Query
}
