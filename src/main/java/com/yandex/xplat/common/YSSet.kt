/*
 * Set wrapper whose primary constructor keeps the given set itself, so changes made through either
 * reference are visible to both. The Iterable constructor copies its input instead.
 */
package com.yandex.xplat.common

class YSSet<T>(val values: MutableSet<T> = mutableSetOf()) {
    constructor(iterable: Iterable<T>) : this(iterable.toMutableSet())

    val size: Int
        get() = values.size

    /**
     * Adding an existing value changes nothing, and the backing set itself is returned.
     */
    fun add(value: T): Set<T> {
        values.add(value)
        return values
    }

    fun has(value: T): Boolean = values.contains(value)

    fun values(): Iterable<T> = values

    fun forEach(action: (T) -> Unit) {
        for (item in values()) {
            action(item)
        }
    }
}
