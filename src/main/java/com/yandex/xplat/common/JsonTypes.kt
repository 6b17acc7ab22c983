/*
 * Turns JSONItem trees into kind names, Int32 values, plain Kotlin values and debug text, and
 * wraps a caller's decoder so that it returns a Result. Each function switches on item.kind and
 * casts to the matching subclass, so an item's kind must agree with its concrete class. The value
 * and debug-text functions recurse into map and array children. The two debug functions call each
 * other, so every nested value is printed with its kind label.
 */
package com.yandex.xplat.common

/**
 * A helper function that stringifies the provided `JSONItemKind`.
 */
public fun jsonItemKindToString(kind: JSONItemKind): String {
    return when (kind) {
        JSONItemKind.INTEGER -> "integer"
        JSONItemKind.DOUBLE -> "double"
        JSONItemKind.STRING -> "string"
        JSONItemKind.BOOLEAN -> "boolean"
        // NULL is named nullItem here, while its debug value text is plain null.
        JSONItemKind.NULL -> "nullItem"
        JSONItemKind.MAP -> "map"
        JSONItemKind.ARRAY -> "array"
    }
}

public fun jsonItemToInt32(item: JSONItem): Int? {
    // Integer, double and string kinds are coerced through their own converters, and any other
    // kind, including BOOLEAN and NULL, yields null.
    return when (item.kind) {
        JSONItemKind.INTEGER -> (item as IntegerJSONItem).asInt32()
        JSONItemKind.DOUBLE -> doubleToInt32((item as DoubleJSONItem).value)
        JSONItemKind.STRING -> stringToInt32((item as StringJSONItem).value)
        else -> null
    }
}

public fun jsonItemGetValue(item: JSONItem): Any? {
    return when (item.kind) {
        JSONItemKind.STRING -> (item as StringJSONItem).value
        JSONItemKind.INTEGER -> {
            val intItem = item as IntegerJSONItem
            // When isInt64 is true the value is taken via asInt64, otherwise via asInt32.
            if (intItem.isInt64()) {
                intItem.asInt64()
            } else {
                intItem.asInt32()
            }
        }
        JSONItemKind.DOUBLE -> (item as DoubleJSONItem).value
        JSONItemKind.BOOLEAN -> (item as BooleanJSONItem).value
        JSONItemKind.MAP -> {
            val result = mutableMapOf<String, Any>()
            (item as MapJSONItem).asMap().__forEach { value, key ->
                val unwrappedValue = jsonItemGetValue(value)
                // Entries that unwrap to null, such as NULL items, are dropped, so {"a": null,
                // "b": 1} gives a map holding only b, while arrays below keep their nulls in
                // place.
                if (unwrappedValue != null) {
                    result[key] = unwrappedValue
                }
            }
            result
        }
        JSONItemKind.ARRAY -> (item as ArrayJSONItem).asArray().map { jsonItemGetValue(it) }
        else -> null
    }
}

/**
 * Returns a string description for JSONItem value
 *
 * @param item JSONItem to describe
 *
 * @return description of the item's value
 */
public fun jsonItemGetValueDebugDescription(item: JSONItem): String {
    return when (item.kind) {
        JSONItemKind.STRING -> (item as StringJSONItem).value.quote()
        // Integers are always printed through their 64-bit form.
        JSONItemKind.INTEGER -> int64ToString((item as IntegerJSONItem).asInt64())
        JSONItemKind.DOUBLE -> doubleToString((item as DoubleJSONItem).value)
        JSONItemKind.BOOLEAN -> if((item as BooleanJSONItem).value) "true" else "false"
        JSONItemKind.NULL -> "null"
        JSONItemKind.MAP -> {
            val stringArray = mutableListOf<String>()
            (item as MapJSONItem).asMap().__forEach { value, key ->
                stringArray.add("\"$key\": ${jsonItemGetDebugDescription(value)}")
            }
            "{" + stringArray.join(", ") + "}"
        }
        JSONItemKind.ARRAY -> {
            val stringArray = (item as ArrayJSONItem).asArray().map{ jsonItemGetDebugDescription(it) }
            "[" + stringArray.join(", ") + "]"
        }
    }
}

public fun jsonItemGetDebugDescription(item: JSONItem): String {
    return "<JSONItem kind: ${jsonItemKindToString(item.kind)}, value: ${jsonItemGetValueDebugDescription(item)}>"
}

/**
 * Materializes an object from the given item
 *
 * @param materializer JSONItem -> T closure; errors it throws are returned as a JSONParsingError
 *
 * @return result of materialization
 */
public fun<T> decodeJSONItem(item: JSONItem, materializer: (JSONItem) -> T): Result<T> {
    return try {
        resultValue(materializer(item))
    } catch (ex: RuntimeException) {
        // Only RuntimeException is caught: a YSError becomes deserializationFailed and any other
        // runtime failure becomes unknownDeserializationError, and both carry the item.
        if (ex is YSError) {
            resultError(JSONParsingError.deserializationFailed(item, ex))
        } else {
            resultError(JSONParsingError.unknownDeserializationError(item, ex))
        }
    }
}
