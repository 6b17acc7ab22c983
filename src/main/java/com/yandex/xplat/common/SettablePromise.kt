/*
 * Promise whose executor starts on the executor service as soon as the promise is built. The
 * executor gets the promise itself plus resolve and reject callbacks. Settling stores the result
 * and cancels the task with interruption.
 */
package com.yandex.xplat.common

import java.util.concurrent.FutureTask

class SettablePromise<V>(executorService: TaggedExecutorService, executor: (XPromise<V>, (V) -> Unit, (YSError) -> Unit) -> Unit) : AbstractPromise<V>(executorService) {
    private val execFuture: FutureTask<Unit> = FutureTask {
        try {
            executor(this, { resolve(it) }, { reject(it)})
        } catch (exception: Throwable) {
            // A thrown exception is unwrapped to its cause, when it has one, before becoming a
            // failure.
            val error = exception.cause ?: exception
            reject(buildFailure(error))
        }
    }

    /**
     * This runs after execFuture is set, because initialisers run in declaration order.
     */
    init {
        getExecService().execute(execFuture)
    }

    internal fun resolve(value: V) {
        getSettled().set(PromiseResult.Value(value))
        execFuture.cancel(true)
    }

    internal fun reject(error: YSError) {
        getSettled().set(PromiseResult.Error(error))
        execFuture.cancel(true)
        // A rejection that happens before any handler is attached is reported as unhandled.
        if (!hasHandlers) {
            Kromise.onUnhandledException(error)
        }
    }

    override fun cancel() {
        execFuture.cancel(true)
        super.cancel()
    }
}
