/*
 * Read-only description of an HTTP request: method, path, parameters, extra URL and header values,
 * and encoding.
 */
package com.yandex.xplat.common

interface NetworkRequest {
    public fun method(): NetworkMethod

    public fun targetPath(): String

    public fun params(): MapJSONItem

    public fun urlExtra(): MapJSONItem
    
    public fun headersExtra(): MapJSONItem

    public fun encoding(): RequestEncoding
}
