// Stand-in for the xplat common promise base of the Yandex Pay SDK (the SDK is not served): a settled future and plain chaining.
package com.yandex.xplat.common

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class AbstractPromise<V>(private val executorService: TaggedExecutorService) : XPromise<V>() {
    private val settled = Settled<V>()
    var hasHandlers = false
        private set

    fun getSettled(): Settled<V> = settled
    fun getExecService(): TaggedExecutorService = executorService
    open fun cancel() { settled.cancel(true) }

    private fun <R> next(f: (PromiseResult<V>) -> XPromise<R>): XPromise<R> {
        hasHandlers = true
        return promise(executorService) { ok, fail ->
            when (val r = (f(settled.get()) as AbstractPromise<R>).settled.get()) {
                is PromiseResult.Value -> ok(r.value)
                is PromiseResult.Error -> fail(r.error)
            }
        }
    }

    override fun <R> flatBoth(onResolved: (V) -> XPromise<R>, onRejected: (YSError) -> XPromise<R>): XPromise<R> =
        next { if (it is PromiseResult.Value) onResolved(it.value) else onRejected((it as PromiseResult.Error).error) }
    override fun <R> flatThen(onResolved: (V) -> XPromise<R>): XPromise<R> = flatBoth(onResolved) { reject(it) }
    override fun <R> then(onResolved: (V) -> R): XPromise<R> = flatThen { resolve(onResolved(it)) }
    override fun <R> both(onResolved: (V) -> R, onRejected: (YSError) -> R): XPromise<R> =
        flatBoth({ resolve(onResolved(it)) }, { resolve(onRejected(it)) })
    override fun flatCatch(onRejected: (YSError) -> XPromise<V>): XPromise<V> = flatBoth({ resolve(it) }, onRejected)
    override fun catch_(onRejected: (YSError) -> V): XPromise<V> = flatCatch { resolve(onRejected(it)) }
    override fun failed(onRejected: (YSError) -> Unit) { catch_ { onRejected(it); throw it } }
    override fun finally_(onFinally: () -> Unit): XPromise<V> = flatBoth({ onFinally(); resolve(it) }, { onFinally(); reject(it) })

    class Settled<V> : CompletableFuture<PromiseResult<V>>() {
        fun set(result: PromiseResult<V>) { complete(result) }
    }
}

object Kromise {
    fun onUnhandledException(error: YSError) = Log.error(error.message)
}

val defaultExecutorService: TaggedExecutorService = TaggedExecutorService.Default(Executors.newCachedThreadPool())

fun createSingleThreadExecutor(name: String): ExecutorService = Executors.newSingleThreadExecutor { Thread(it, name) }

fun <T> promise(executor: TaggedExecutorService, body: (resolve: (T) -> Unit, reject: (YSError) -> Unit) -> Unit): XPromise<T> =
    SettablePromise(executor) { _, ok, fail -> body(ok, fail) }

fun <T> resolve(value: T): XPromise<T> = SettledPromise(defaultExecutorService, PromiseResult.Value(value))
fun <T> reject(error: YSError): XPromise<T> = SettledPromise(defaultExecutorService, PromiseResult.Error(error))

fun buildFailure(error: Throwable): YSError = error as? YSError ?: YSError(error.message ?: error.toString(), error)
