/*
 * Holds either a value or a YSError, depending on whether the error is null. Callers can test it,
 * unwrap it, or map and chain it, and an error passes through with f never called.
 */
package com.yandex.xplat.common

open class Result<T>(value: T?, private val error: YSError?) {
    /**
     * The value is boxed only when there is no error. So a null value of a nullable T still counts
     * as a value, and the error wins if both are given.
     */
    private val boxedValue = if (error == null) Box(value) else null

    fun isValue(): Boolean {
        return error == null
    }

    fun isError(): Boolean {
        return error != null
    }

    /**
     * Throws through nullThrows for an error, because the box is then null.
     */
    fun getValue(): T {
        return nullThrows(boxedValue).value
    }

    fun getError(): YSError {
        return nullThrows(error)
    }

    fun tryGetValue(): T {
        if (isError()) {
            throw getError()
        }

        return getValue()
    }

    fun <U> map(f: (T) -> U): Result<U> {
        if (isValue()) {
            return Result(f(getValue()), null)
        } else {
            return Result<U>(null, getError())
        }
    }

    fun <U> flatMap(f: (T) -> Result<U>): Result<U> {
        if (isValue()) {
            return f(getValue())
        } else {
            return Result<U>(null, getError())
        }
    }

    /**
     * Returns null both for an error and for a stored null value.
     */
    fun asNullable(): T? {
        return if (isError()) {
            null
        } else {
            getValue()
        }
    }
}
