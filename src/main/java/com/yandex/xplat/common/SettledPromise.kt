/*
 * Promise that is settled when it is constructed. The value and error constructors wrap their
 * argument in a PromiseResult and delegate to the constructor that stores it.
 */
package com.yandex.xplat.common

class SettledPromise<V> : AbstractPromise<V> {
    constructor(executorService: TaggedExecutorService, result: PromiseResult<V>) : super(executorService) {
        getSettled().set(result)
    }

    constructor(executorService: TaggedExecutorService, value: V) : this(executorService, PromiseResult.Value(value))

    constructor(executorService: TaggedExecutorService, error: YSError) : this(executorService, PromiseResult.Error(error))
}
