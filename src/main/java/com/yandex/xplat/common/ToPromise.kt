/*
 * Turns a callback-style operation into a promise that settles on resultsExecutor.
 */
package com.yandex.xplat.common

fun <T> toPromise(resultsExecutor: TaggedExecutorService, operation: (completion: (Result<T>) -> Unit) -> Unit) =
        promise(resultsExecutor) { resolve, reject ->
            operation { result ->
                if (result.isValue()) {
                    resolve(result.getValue())
                } else {
                    reject(result.getError())
                }
            }
        }
