/*
 * NetworkRequest whose six parts are fixed at construction. Each accessor returns its stored
 * object directly, so parts can't be reassigned afterwards and the same objects are handed to
 * every caller.
 */
package com.yandex.xplat.common

open class SealedNetworkRequest(
    private val _method: NetworkMethod,
    private val _targetPath: String,
    private val _params: MapJSONItem,
    private val _urlExtra: MapJSONItem,
    private val _headersExtra: MapJSONItem,
    private val _encoding: RequestEncoding
) : NetworkRequest {
    public override fun method(): NetworkMethod = _method

    public override fun targetPath(): String = _targetPath

    public override fun params(): MapJSONItem = _params

    public override fun urlExtra(): MapJSONItem = _urlExtra
    
    public override fun headersExtra(): MapJSONItem = _headersExtra

    public override fun encoding(): RequestEncoding = _encoding
}
