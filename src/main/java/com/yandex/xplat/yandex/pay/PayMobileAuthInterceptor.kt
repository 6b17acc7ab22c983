/*
 * Network interceptor that adds an OAuth Authorization header to outgoing requests when its token
 * is non-empty. intercept rebuilds the request as a SealedNetworkRequest, copying method, path,
 * params, URL extras and encoding as they are, puts in the updated header map, and returns the
 * result as an already-resolved promise.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.SealedNetworkRequest
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.isStringNullOrEmpty
import com.yandex.xplat.common.resolve

open class PayMobileAuthInterceptor(private val oauthToken: String) : NetworkInterceptor {
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        return resolve(
            SealedNetworkRequest(
                originalRequest.method(),
                originalRequest.targetPath(),
                originalRequest.params(),
                originalRequest.urlExtra(),
                updateHeadersExtra(originalRequest.headersExtra()),
                originalRequest.encoding()
            )
        )
    }

    private fun updateHeadersExtra(headersExtra: MapJSONItem): MapJSONItem {
        if (!isStringNullOrEmpty(oauthToken)) {
            // The header value is "OAuth " followed by the token; for example, token abc gives
            // "OAuth abc".
            return headersExtra.putString("Authorization", "OAuth $oauthToken")
        } else {
            // With an empty token the request's headers pass through unchanged, so no
            // Authorization header is added.
            return headersExtra
        }
    }
}
