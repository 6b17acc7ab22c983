/*
 * Holds JSON array items in a mutable list; add appends in place and returns this for chaining,
 * and both readers throw Error for an index outside the list.
 */
package com.yandex.xplat.common

class ArrayJSONItem(private val value: MutableList<JSONItem> = mutableListOf()) : JSONItem(JSONItemKind.ARRAY) {
    fun asArray(): MutableList<JSONItem> {
        // Hands out the backing list itself, so edits made through it change this item.
        return value
    }

    fun add(value: JSONItem): ArrayJSONItem {
        this.value.add(value)
        return this
    }

    fun get(index: Int): JSONItem {
        if (index < 0 || index >= value.size) {
            throw Error("Index is out of bounds")
        }

        return value[index]
    }

    fun getString(index: Int): String {
        if (index < 0 || index >= value.size) {
            throw Error("Index is out of bounds")
        }

        val item = value[index]
        if (item.kind != JSONItemKind.STRING) {
            throw Error("Type is not ${JSONItemKind.STRING} at index ${index}. It's ${item.kind}")
        }

        return (item as StringJSONItem).value
    }
}
