// Stand-in for the xplat common JSON model of the Yandex Pay SDK (the SDK is not served): items keep their values.
package com.yandex.xplat.common

enum class JSONItemKind { INTEGER, DOUBLE, STRING, BOOLEAN, NULL, MAP, ARRAY }

abstract class JSONItem(val kind: JSONItemKind) {
    fun castAsMapJSONItem(): MapJSONItem? = this as? MapJSONItem
    fun castAsStringJSONItem(): StringJSONItem? = this as? StringJSONItem
    fun tryCastAsMapJSONItem(): MapJSONItem = castAsMapJSONItem() ?: throw JSONParsingError("$kind is not a map")
    fun tryCastAsStringJSONItem(): StringJSONItem = castAsStringJSONItem() ?: throw JSONParsingError("$kind is not a string")
    fun tryCastAsArrayJSONItem(): ArrayJSONItem = this as? ArrayJSONItem ?: throw JSONParsingError("$kind is not an array")
    fun <T> decodeJSONItem(materializer: (JSONItem) -> T): Result<T> = com.yandex.xplat.common.decodeJSONItem(this, materializer)
}

class IntegerJSONItem private constructor(private val value: Long, private val int64: Boolean) : JSONItem(JSONItemKind.INTEGER) {
    fun asInt32(): Int = value.toInt()
    fun asInt64(): Long = value
    fun isInt64(): Boolean = int64

    companion object {
        fun fromInt32(value: Int) = IntegerJSONItem(value.toLong(), false)
        fun fromInt64(value: Long) = IntegerJSONItem(value, true)
    }
}

class DoubleJSONItem(val value: Double) : JSONItem(JSONItemKind.DOUBLE)

interface JSONSerializer {
    fun serialize(item: JSONItem): Result<String>
    fun deserialize(item: String): Result<JSONItem>
}

class JSONParsingError(message: String, cause: Throwable? = null) : YSError(message, cause) {
    companion object {
        fun deserializationFailed(item: JSONItem, error: YSError) = JSONParsingError("Failed to deserialize ${item.kind}", error)
        fun unknownDeserializationError(item: JSONItem, error: Throwable) = JSONParsingError("Failed to deserialize ${item.kind}", error)
        fun tryGetFailed(map: JSONItem, key: String) = JSONParsingError("No value for \"$key\"")
        fun mapTryGetFailed(map: JSONItem, key: String, kind: JSONItemKind) = JSONParsingError("No $kind for \"$key\"")
    }
}

fun <T> requireNotNull(value: T?, error: YSError): T = value ?: throw error
