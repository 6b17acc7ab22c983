/*
 * Builds value or error Results; getVoid returns Unit.
 */
package com.yandex.xplat.common

fun <T> resultValue(value: T): Result<T> {
    return Result(value, null)
}

fun <T> resultError(error: YSError): Result<T> {
    return Result(null, error)
}

fun getVoid() = Unit
