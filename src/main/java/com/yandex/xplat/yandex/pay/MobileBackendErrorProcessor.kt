/*
 * Maps mobile backend replies to errors. Successful bodies are never rejected, error bodies become
 * MobileBackendApiError when they parse, and other errors get the mobile_backend trigger.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem

class MobileBackendErrorProcessor : NetworkServiceErrorProcessor {

    override fun validateResponse(body: JSONItem): NetworkServiceError? = null

    override fun extractError(errorBody: JSONItem): NetworkServiceError? {
        val errorResponse = MobileBackendErrorResponse.fromJsonItem(errorBody)
        // An error body that does not decode as MobileBackendErrorResponse yields null instead of
        // an API error.
        if (errorResponse.isError()) {
            return null
        }
        return MobileBackendApiError(errorResponse.getValue())
    }

    override fun wrapError(error: NetworkServiceError): NetworkServiceError {
        if (error is MobileBackendApiError) {
            return error
        }
        return error.errorWithTrigger(ExternalErrorTrigger.mobile_backend)
    }
}
