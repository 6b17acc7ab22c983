/*
 * Generic one-way conversion from a value of type T to E.
 */
package com.renbero.msdk.core.mappers

interface Mapper<T, E> {

    fun transform(from: T): E
}
