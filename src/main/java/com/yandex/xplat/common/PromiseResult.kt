/*
 * Outcome of a settled promise. Value compares by content because it is a data class; Error
 * compares by identity and prints only its message.
 */
package com.yandex.xplat.common

sealed class PromiseResult<out V> {
    data class Value<out V>(val value: V) : PromiseResult<V>() {
        override fun toString(): String {
            return "Value[$value]"
        }
    }

    class Error<out V>(val error: YSError) : PromiseResult<V>() {
        override fun toString(): String {
            return "Error[${error.message}]"
        }
    }
}
