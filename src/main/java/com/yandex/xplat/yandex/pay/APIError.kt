/*
 * API error holding the response status, the code and an optional ErrorCodes; isError flags any
 * status other than "success" or any code outside 200–299.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class APIError(val status: String, val code: Int, val desc: ErrorCodes?, message: String = "Unknown API Error")
    : YSError(message) {
    companion object {
        @JvmStatic
        fun isError(status: String, code: Int): Boolean {
            return code > 299 || code < 200 || status != "success";
        }
    }
}
