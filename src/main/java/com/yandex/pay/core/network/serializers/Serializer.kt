package com.yandex.pay.core.network.serializers

import kotlin.reflect.KType

/**
 * Abstract serialization facility that converts JSON to strongly-typed model and vice-versa.
 */
internal interface Serializer {

    /**
     * Deserializes given JSON element in string [string] into an object of type [T] using provided [type] reference.
     */
    fun <T : Any> decodeFromJson(string: String, type: KType): T

    /**
     * Serializes given [value] of type [T] into a JSON string using provided [type] reference.
     */
    fun <T> encodeToJson(value: T, type: KType): String
}
