/*
 * Picks a parameter encoder by encoding kind and returns its output; only the URL encoder receives
 * the HTTP method. Because the when is exhaustive, adding a kind needs a new branch.
 */
package com.yandex.xplat.common

val METHODS_ENCODED_IN_URL = setOf("GET", "HEAD", "DELETE")

fun encodeRequest(jsonSerializer: JSONSerializer, encoding: RequestEncoding, method: NetworkMethod, params: MapJSONItem): EncodedRequestParameters {
    val encoder = when (encoding.kind) {
        RequestEncodingKind.URL -> RequestEncoder.UrlRequestEncoder(method, jsonSerializer)
        RequestEncodingKind.JSON -> RequestEncoder.JsonRequestEncoder(jsonSerializer)
    }

    return encoder.encodeRequest(params)
}
