/*
 * Contract for a chainable promise. The flat variants take callbacks that return another promise,
 * while then, both and catch_ take callbacks that return plain values.
 */
package com.yandex.xplat.common

abstract class XPromise<T> {
    abstract fun <R> flatThen(onResolved: (T) -> XPromise<R>): XPromise<R>
    abstract fun <R> flatBoth(onResolved: (T) -> XPromise<R>, onRejected: (YSError) -> XPromise<R>): XPromise<R>
    abstract fun <R> then(onResolved: (T) -> R): XPromise<R>
    abstract fun <R> both(onResolved: (T) -> R, onRejected: (YSError) -> R): XPromise<R>
    /**
     * Recovers from a rejection by supplying a replacement value of the same type.
     */
    abstract fun catch_(onRejected: (YSError) -> T): XPromise<T>
    /**
     * Returns nothing, so it ends a chain.
     */
    abstract fun failed(onRejected: (YSError) -> Unit)
    abstract fun finally_(onFinally: () -> Unit): XPromise<T>
    abstract fun flatCatch(onRejected: (YSError) -> XPromise<T>): XPromise<T>
}
