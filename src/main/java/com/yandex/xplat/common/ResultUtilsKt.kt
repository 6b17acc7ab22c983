/*
 * Turns a Result into an already settled promise, either resolved or rejected.
 */
package com.yandex.xplat.common

fun <T> toPromise(result: Result<T>): XPromise<T> {
    return if (result.isValue()) {
        resolve(result.getValue())
    } else {
        reject(result.getError())
    }
}
