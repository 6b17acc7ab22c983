/*
 * Base for POST requests sent as JSON, whose body nests subclass parameters under one "params"
 * key.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.BaseNetworkRequest
import com.yandex.xplat.common.JsonRequestEncoding
import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.RequestEncoding

open class DiehardRequest: BaseNetworkRequest() {
    override fun method(): NetworkMethod {
        return NetworkMethod.POST
    }

    override fun targetPath(): String {
        // Every concrete request must override targetPath; calling this base version always
        // throws.
        throw Error("Should be overridden by inheritors")
    }

    /**
     * For example, if wrappedParams returns {"a":1}, the body becomes {"params":{"a":1}}.
     */
    override fun params(): MapJSONItem {
        return MapJSONItem()
            .put("params", wrappedParams())
    }

    override fun encoding(): RequestEncoding {
        return JsonRequestEncoding()
    }

    /**
     * Subclasses override this to supply their fields; by default the body is {"params":{}}.
     */
    protected open fun wrappedParams(): MapJSONItem {
        return MapJSONItem()
    }
}
