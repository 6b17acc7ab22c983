/*
 * Wraps a mutable string-keyed map as a JSON object node, with chainable writers and typed
 * readers. Each put method stores a wrapped value under the key, replacing any earlier entry, and
 * returns this for chaining. Get methods pass the stored item through undefinedToNull and return
 * null when the key is missing or the item has another kind. The tryGet methods turn that null
 * into a JSONParsingError naming the key and the expected kind.
 */
package com.yandex.xplat.common

open class MapJSONItem(private val value: MutableMap<String, JSONItem> = mutableMapOf()) : JSONItem(JSONItemKind.MAP) {
    /**
     * Returns the backing map itself, so later puts on this item show through it.
     */
    open fun asMap(): Map<String, JSONItem> {
        return this.value
    }

    open fun put(key: String, value: JSONItem): MapJSONItem {
        this.value[key] = value
        return this
    }

    /**
     * A null value leaves any existing entry under the key untouched rather than removing it.
     */
    open fun putIfPresent(key: String, value: JSONItem?): MapJSONItem {
        if (value == null) {
            return this
        }

        this.value[key] = value
        return this
    }

    open fun putInt32(key: String, value: Int): MapJSONItem {
        this.value[key] = IntegerJSONItem.fromInt32(value)
        return this
    }

    open fun putInt32IfPresent(key: String, value: Int?): MapJSONItem {
        if (value == null) {
            return this
        }
        return this.putInt32(key, value)
    }

    open fun putInt64(key: String, value: Long): MapJSONItem {
        this.value[key] = IntegerJSONItem.fromInt64(value)
        return this
    }

    open fun putBoolean(key: String, value: Boolean): MapJSONItem {
        this.value[key] = BooleanJSONItem(value)
        return this
    }

    open fun putString(key: String, value: String): MapJSONItem {
        this.value[key] = StringJSONItem(value)
        return this
    }

    open fun putStringIfPresent(key: String, value: String?): MapJSONItem {
        if (value == null) {
            return this
        }

        return this.putString(key, value)
    }

    /**
     * Hands back whatever item is stored, with no kind check.
     */
    open fun get(key: String): JSONItem? {
        return undefinedToNull(this.value[key])
    }

    open fun getArray(key: String): List<JSONItem>? {
        val item = undefinedToNull(this.value[key])
        // A present item of another kind gives null, the same as a missing key.
        if (item != null && item.kind === JSONItemKind.ARRAY) {
            return (item as ArrayJSONItem).asArray()
        }
        return null
    }

    open fun getMap(key: String): Map<String, JSONItem>? {
        val item = undefinedToNull(this.value[key])
        if (item != null && item.kind === JSONItemKind.MAP) {
            return (item as MapJSONItem).asMap()
        }
        return null
    }

    /**
     * Unlike the other typed getters, this one has no kind check; converting the found item is
     * left to jsonItemToInt32.
     */
    open fun getInt32(key: String): Int? {
        val item = undefinedToNull(this.value[key])
        if (item == null) {
            return null
        }
        return jsonItemToInt32(item)
    }

    open fun getBoolean(key: String): Boolean? {
        val item = undefinedToNull(this.value[key])
        if (item != null && item.kind === JSONItemKind.BOOLEAN) {
            return (item as BooleanJSONItem).value
        }
        return null
    }

    open fun getString(key: String): String? {
        val item = undefinedToNull(this.value[key])
        if (item != null && item.kind === JSONItemKind.STRING) {
            return (item as StringJSONItem).value
        }
        return null
    }

    open fun tryGet(key: String): JSONItem {
        // The error object is built before the call even when the key is present.
        return requireNotNull(this.get(key), JSONParsingError.tryGetFailed(this, key))
    }

    open fun tryGetInt32(key: String): Int {
        // Fails when the key is missing or jsonItemToInt32 yields null, reporting INTEGER as the
        // expected kind.
        return requireNotNull(this.getInt32(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.INTEGER))
    }

    open fun tryGetString(key: String): String {
        return requireNotNull(this.getString(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.STRING))
    }

    open fun tryGetBoolean(key: String): Boolean {
        return requireNotNull(this.getBoolean(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.BOOLEAN))
    }

    open fun tryGetMap(key: String): Map<String, JSONItem> {
        return requireNotNull(this.getMap(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.MAP))
    }

    open fun tryGetArray(key: String): List<JSONItem> {
        return requireNotNull(this.getArray(key), JSONParsingError.mapTryGetFailed(this, key, JSONItemKind.ARRAY))
    }
}
