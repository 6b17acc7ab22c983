package com.yandex.pay.core.network.requests

import com.yandex.pay.core.network.MimeType
import com.yandex.pay.core.network.serializers.Serializer
import com.yandex.pay.core.network.serializers.encodeToJson
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request parameters encoding variant.
 */
internal sealed interface RequestEncoding {

    /**
     * Responsible for encoding this [params] in a layout suitable for selected variant of request parameter encoding
     * using provided [serializer].
     *
     * @param params request parameters to encode
     * @param serializer serialization facility to use for encoding
     *
     * @return encoded request parameters
     */
    fun encodeRequest(params: Map<String, Any>, serializer: Serializer): EncodedRequestParameters

    /**
     * Encode all parameters as query elements.
     *
     * Each parameter entry is encoded as a JSON using provided [serializer].
     */
    object Query : RequestEncoding {
        /**
         * Each value is serialized separately, so a string parameter becomes a quoted JSON string
         * in the query, not its raw text.
         */
        override fun encodeRequest(params: Map<String, Any>, serializer: Serializer): EncodedRequestParameters {
            val parameters = params.mapValuesTo(
                destination = mutableMapOf(),
                transform = { serializer.encodeToJson(it.value) },
            )

            return EncodedRequestParameters(parameters = parameters)
        }
    }

    /**
     * Encode all parameters as a single HTTP body JSON using provided [serializer].
     */
    object Body : RequestEncoding {
        /**
         * The whole map becomes one JSON object body; an empty map still sends an empty object
         * rather than no body.
         */
        override fun encodeRequest(params: Map<String, Any>, serializer: Serializer) = EncodedRequestParameters(
            body = serializer.encodeToJson(value = params)
                .toRequestBody(contentType = MimeType.APPLICATION_JSON.asMediaType()),
        )
    }
}
