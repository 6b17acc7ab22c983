/*
 * Turns a raw network response into a promise of a parsed value, checking in a fixed order: the
 * body is present, it deserializes as JSON, the top level is a map with a string "status" and an
 * int "code", the caller's parser succeeds, and the HTTP response is successful. Each failed stage
 * rejects with a TransportError whose message names the request tag. Parser failures are the
 * exception: they reject with the parser's own error.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONSerializer
import com.yandex.xplat.common.NetworkResponse
import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve
import com.yandex.xplat.common.undefinedToNull

open class ResponseProcessor(private val serializer: JSONSerializer) {

    /**
     * Pairs the fixed envelope check in validateResponse with the caller's parser, so callers
     * supply only the body parse.
     */
    fun <T> extractResponse(requestTag: String, response: NetworkResponse, parse: (JSONItem) -> Result<T>): XPromise<T> {
        return extractAndValidateResponse(
                requestTag,
                response,
                { json ->  validateResponse(json, requestTag) },
                parse
        )
    }

    /**
     * Returns null when valid, otherwise a message; e.g. {"status":"ok"} with no "code" gets the
     * second message.
     */
    private fun validateResponse(json: JSONItem, requestTag: String): String? {
        val responseMap = json.castAsMapJSONItem()
        return if (responseMap == null) {
            "Map expected as response of request $requestTag"
        } else if (responseMap.getString("status") == null || responseMap.getInt32("code") == null) {
            "Either Status or Code field is absent or of improper type in response on $requestTag"
        } else {
            null
        }
    }

    private fun <T> extractAndValidateResponse(requestTag: String, response: NetworkResponse, validation: (JSONItem) -> String?, parse: (JSONItem) -> Result<T>): XPromise<T> {
        // A missing body rejects as noPayload before any JSON work.
        val stringData = response.body()?.string().undefinedToNull()
                ?: return reject(TransportError.payloadError("No payload in response on $requestTag"))

        val deserializationResult = serializer.deserialize(stringData)
        if (deserializationResult.isError()) {
            val error = deserializationResult.getError()
            return reject(TransportError.serializationError("Error deserializing response on $requestTag: ${error.message}"))
        }

        val value = deserializationResult.getValue()
        // The validation message becomes a dataFormatError, and parse is never called.
        val validationError = validation(value)
        if (validationError != null) {
            return reject(TransportError.dataFormatError(validationError))
        }
        // The body is parsed before the status is checked, so a parse error wins over a bad status
        // code.
        val parsingResult = parse(value)
        return if (parsingResult.isError()) {
            reject(parsingResult.getError())
        } else {
            // A non-success response whose body parses still rejects as badStatusCode, and the
            // parsed value is dropped.
            if (response.isSuccessful()) {
                resolve(parsingResult.getValue())
            } else {
                reject(TransportError.badStatusCode("Bad status code on $requestTag: ${response.code()}"))
            }
        }
    }
}
