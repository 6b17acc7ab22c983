/*
 * Reified helpers that derive the KType from the call site's type argument, so Serializer callers
 * need not pass typeOf.
 */
package com.yandex.pay.core.network.serializers

import com.yandex.pay.core.models.dto.Payload
import kotlin.reflect.typeOf

internal inline fun <reified T : Any> Serializer.decodeFromJson(string: String): T = this.decodeFromJson(
    string = string,
    type = typeOf<T>(),
)
internal inline fun <reified T> Serializer.encodeToJson(value: T): String = this.encodeToJson(
    value = value,
    type = typeOf<T>(),
)

/**
 * Decodes the JSON as a Payload wrapper and returns only its data field.
 */
internal inline fun <reified T : Any> Serializer.decodeFromPayload(string: String): T = decodeFromJson<Payload<T>>(
    string = string,
    type = typeOf<Payload<T>>(),
).data
