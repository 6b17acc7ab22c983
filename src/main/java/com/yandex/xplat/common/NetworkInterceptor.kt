/*
 * Asynchronously maps an outgoing request to the request to send instead.
 */
package com.yandex.xplat.common

interface NetworkInterceptor {

    fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest>
}
