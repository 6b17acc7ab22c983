/*
 * Wraps another Network so execute and executeRaw first pass the request through the interceptors,
 * in list order, before the delegate runs it. resolveURL goes straight to the delegate and skips
 * the interceptors.
 */
package com.yandex.xplat.common

open class NetworkIntermediate(private val delegate: Network,
                               private val interceptors: List<NetworkInterceptor>) : Network {

    override fun execute(request: NetworkRequest): XPromise<JSONItem> {
        return updateRequest(request)
                .flatThen { delegate.execute(it) }
    }

    override fun executeRaw(request: NetworkRequest): XPromise<NetworkResponse> {
        return updateRequest(request)
                .flatThen { delegate.executeRaw(it) }
    }

    override fun resolveURL(request: NetworkRequest): String {
        return delegate.resolveURL(request)
    }

    /**
     * The chain starts from a promise already resolved with the original request, so each
     * interceptor gets the request the previous one produced. With interceptors [a, b], the
     * delegate receives what b makes of a's output.
     */
    private fun updateRequest(originalRequest: NetworkRequest): XPromise<NetworkRequest> {
        return interceptors.reduce({ res, interceptor ->
            res.flatThen { interceptor.intercept(it) }
        }, resolve(originalRequest))
    }
}
