/*
 * Single-method converter from one model type to another, contravariant in input and covariant in
 * output.
 */
package com.yandex.pay.core.mappers.xplat

internal fun interface Mapper<in In, out Out> {
    fun map(model: In): Out
}
