/*
 * Maps a list through a transform and keeps only the non-null results, in input order.
 */
package com.yandex.xplat.common

import kotlin.jvm.JvmStatic

class Collections {
    companion object {
        @JvmStatic
        fun <T, R> mapNotNull(array: List<T>, transform: (T) -> R?): List<R> {
            val destination = mutableListOf<R>()

            for (element in array) {
                val value = transform(element)
                // An empty input, or a transform that returns null for every element, gives an
                // empty list.
                if (value != null) {
                    destination.add(value)
                }
            }

            return destination
        }
    }
}
