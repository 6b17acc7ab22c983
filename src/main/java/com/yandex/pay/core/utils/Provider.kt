/*
 * Functional interface that yields a value of type T when invoked.
 */
package com.yandex.pay.core.utils

internal fun interface Provider<T> {

    operator fun invoke(): T
}
