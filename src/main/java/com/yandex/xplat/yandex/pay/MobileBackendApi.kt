/*
 * Builds the client for the mobile backend. create wraps a Network in a NetworkIntermediate with
 * four header interceptors, then wraps that in a NetworkService with a JSON serializer and
 * MobileBackendErrorProcessor. verifyBinding sends a request through that service and decodes the
 * reply with VerifyBindingResponse.fromJsonItem.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.Network
import com.yandex.xplat.common.NetworkIntermediate
import com.yandex.xplat.common.XPromise

class MobileBackendApi(
    private val networkService: NetworkService
) {
    /**
     * The lambda only turns the JSON reply into a parsed result; sending the request,
     * serialization and error mapping are left to NetworkService.
     */
    fun verifyBinding(request: VerifyBindingRequest): XPromise<VerifyBindingResponse> =
        networkService.performRequest(request) {
            VerifyBindingResponse.fromJsonItem(it)
        }

    companion object {
        @JvmStatic
        fun create(
            network: Network,
            serializer: JSONSerializer,
            serviceToken: String,
            authorizationProvider: () -> XPromise<MobileBackendAuthorization?>,
            platform: ClientPlatform,
            version: String,
            forceCVV: Boolean,
            passportToken: String?
        ): MobileBackendApi {
            val authInterceptor = MobileBackendNetworkInterceptor(
                authorizationProvider,
                serviceToken
            )
            val versionInterceptor = MobileBackendVersionHeadersInterceptor(
                platform,
                version
            )
            val additionalHeadersInterceptor = MobileBackendAdditionalHeadersInterceptor(
                forceCVV = forceCVV
            )
            // passportToken may be null and is handed to PassportHeaderInterceptor as it is.
            val passportHeaderInterceptor = PassportHeaderInterceptor(passportToken)
            val intermediate = NetworkIntermediate(
                delegate = network,
                interceptors = mutableListOf(
                    authInterceptor,
                    versionInterceptor,
                    additionalHeadersInterceptor,
                    passportHeaderInterceptor
                )
            )
            // This processor leaves MobileBackendApiError as it is and tags every other error with
            // the mobile_backend trigger.
            val errorProcessor = MobileBackendErrorProcessor()
            val networkService = NetworkService(
                intermediate,
                serializer,
                errorProcessor
            )
            return MobileBackendApi(networkService)
        }
    }
}
