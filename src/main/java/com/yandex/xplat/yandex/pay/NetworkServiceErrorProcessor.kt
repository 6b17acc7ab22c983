/*
 * Contract that turns backend JSON bodies into NetworkServiceError values, or null, and rewraps
 * existing errors.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem

interface NetworkServiceErrorProcessor {
    fun validateResponse(body: JSONItem): NetworkServiceError?
    fun extractError(errorBody: JSONItem): NetworkServiceError?
    fun wrapError(error: NetworkServiceError): NetworkServiceError
}
