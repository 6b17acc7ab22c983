/*
 * Network interceptor that rebuilds each request with the same method, path, params, URL extras
 * and encoding, adds an X-SDK-Force-CVV header of 1 when forceCVV is set, and returns the request
 * as an already-resolved promise.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolve

internal class MobileBackendAdditionalHeadersInterceptor(
        private val forceCVV: Boolean
) : NetworkInterceptor {
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        val request = SealedNetworkRequest(
                originalRequest.method(),
                originalRequest.targetPath(),
                originalRequest.params(),
                originalRequest.urlExtra(),
                updateHeadersExtra(originalRequest.headersExtra()),
                originalRequest.encoding()
        )
        return resolve(request)
    }

    /**
     * Writes into the map it is given and returns that same object, so with forceCVV false the
     * headers pass through untouched.
     */
    private fun updateHeadersExtra(headersExtra: MapJSONItem): MapJSONItem {
        if (forceCVV) {
			headersExtra.putInt32("X-SDK-Force-CVV", 1)
        }
		return headersExtra
    }
}
