/*
 * Inline wrapper for a user id string; isEmpty reports whether it equals the value that empty()
 * produces.
 */
package com.yandex.pay.core.data

@JvmInline
value class Uid internal constructor(
    val value: String
) {

    fun isEmpty(): Boolean {
        return value == Uid.Companion.empty().value
    }

    companion object {

        fun empty(): Uid = Uid("")
    }
}
