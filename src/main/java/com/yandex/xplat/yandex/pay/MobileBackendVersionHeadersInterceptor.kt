/*
 * Network interceptor that adds SDK platform and version headers to each outgoing request.
 * intercept copies the method, path, params, URL extras and encoding unchanged into a new sealed
 * request, swaps in the extended headers, and returns it as an already-resolved promise.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolve

class MobileBackendVersionHeadersInterceptor(
    private val platform: ClientPlatform,
    private val version: String
) : NetworkInterceptor {
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> = resolve(SealedNetworkRequest(
        originalRequest.method(),
        originalRequest.targetPath(),
        originalRequest.params(),
        originalRequest.urlExtra(),
        updateHeadersExtra(originalRequest.headersExtra()),
        originalRequest.encoding())
    )

    /**
     * Both values come from the constructor, so every request through one interceptor gets the
     * same platform.toString() and version.
     */
    private fun updateHeadersExtra(headersExtra: MapJSONItem) =
        headersExtra
            .putString("X-SDK-PLATFORM", platform.toString())
            .putString("X-SDK-VERSION", version)
}
