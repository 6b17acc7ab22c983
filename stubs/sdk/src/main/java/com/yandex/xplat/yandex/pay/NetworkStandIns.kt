// Stand-in for the xplat network service and interceptors of the Yandex Pay SDK (the SDK is not served): requests pass through unchanged.
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkInterceptor
import com.yandex.xplat.common.NetworkRequest
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.resolve
import com.yandex.xplat.common.toPromise

class NetworkService(val network: Network, val serializer: JSONSerializer, val errorProcessor: NetworkServiceErrorProcessor) {
    fun <T> performRequest(request: NetworkRequest, parse: (JSONItem) -> Result<T>): XPromise<T> =
        network.execute(request).flatThen { toPromise(parse(it)) }
}

class MobileBackendApiError(val response: MobileBackendErrorResponse) :
    NetworkServiceError(ExternalErrorKind.unknown, ExternalErrorTrigger.mobile_backend, response.code, response.message ?: response.status)

class MobileBackendNetworkInterceptor(val authorizationProvider: () -> XPromise<MobileBackendAuthorization?>, val serviceToken: String) : NetworkInterceptor {
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> = resolve(originalRequest)
}

class PassportHeaderInterceptor(val passportToken: String?) : NetworkInterceptor {
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> = resolve(originalRequest)
}

class DefaultUidAttachInterceptor(val defaultUid: Int?) : NetworkInterceptor {
    override fun intercept(originalRequest: NetworkRequest): XPromise<NetworkRequest> = resolve(originalRequest)
}
