/*
 * List helpers with JavaScript-like names and argument order.
 */
package com.yandex.xplat.common

/**
 * Always builds a new ArrayList and leaves the source untouched.
 */
fun <T, R> List<T>.map(transform: (T) -> R): List<R> {
    val result = ArrayList<R>()
    for (item in this) {
        result.add(transform(item))
    }
    return result
}

fun <T> Iterable<T>.filter(predicate: (T) -> Boolean): List<T> {
    val result = ArrayList<T>()
    for (item in this) {
        if (predicate(item)) {
            result.add(item)
        }
    }
    return result
}

fun List<String>.join(separator: String): String = joinToString(separator)

/**
 * Takes the function before the seed and forwards both to fold, so reduce({ acc, x -> acc + x },
 * 0) on [1, 2, 3] gives 6.
 */
fun <T, R> List<T>.reduce(
    f: (R, T) -> R,
    seed: R
): R = fold(seed, f)

/**
 * Sorts the list in place and returns the same instance; a negative comparator result puts first
 * before second.
 */
fun <T> MutableList<T>.sort(comparator: (T, T) -> Int): MutableList<T> {
    sortWith(Comparator { first, second -> comparator(first, second) })
    return this
}
