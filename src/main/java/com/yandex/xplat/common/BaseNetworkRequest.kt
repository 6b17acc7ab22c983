/*
 * Gives network requests empty params, URL extras and header extras by default, so subclasses need
 * to supply only the method, encoding and target path.
 */
package com.yandex.xplat.common

abstract class BaseNetworkRequest: NetworkRequest {
    override fun params(): MapJSONItem {
        return MapJSONItem()
    }

    override fun urlExtra(): MapJSONItem {
        return MapJSONItem()
    }

    override fun headersExtra(): MapJSONItem {
        return MapJSONItem()
    }

    abstract override fun method(): NetworkMethod

    abstract override fun encoding(): RequestEncoding

    abstract override fun targetPath(): String
}
