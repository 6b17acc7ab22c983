package com.yandex.xplat.common

/**
 * Copies the values into a set, so duplicates collapse: {a=1, b=1} gives {1}.
 */
fun <K, V> Map<K, V>.values(): Set<V> = this.values.toMutableSet()

/**
 * Overwrites any existing key and returns the same map for chaining.
 */
fun <K, V> MutableMap<K, V>.set(key: K, value: V): MutableMap<K, V> {
    put(key, value)
    return this
}

/**
 * Passes the value before the key.
 */
fun <K, V> Map<K, V>.__forEach(callback: (V, K) -> Unit) {
    for ((key, value) in this) {
        callback(value, key)
    }
}
