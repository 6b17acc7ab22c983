/*
 * Base class that runs one request at a time. execute stores the request and callback, cancels any
 * earlier run, and launches run on a fresh scope using the main dispatcher. A false validate, a
 * throw from run, or an uncaught coroutine exception all reach onError, while cancellation is
 * ignored. Subclasses use executeCallback to deliver results on the main dispatcher, and cancel or
 * clear drop the stored state.
 */
package com.renbero.msdk.core.domain.interactors.base

import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.Cancellable
import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.exceptions.CustomerIdNotExistException
import com.renbero.msdk.core.base.exceptions.PaymentNotFoundException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
abstract class BaseInteractor<R : Request, T>(
        internal val bgDispatcher: CoroutineDispatcher = Dispatchers.Default,
        internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main) : Cancellable {

    /**
     * Receives every reported failure, including an IllegalArgumentException when validation
     * fails.
     */
    internal abstract fun onError(error: Throwable)

    @Throws(CustomerIdNotExistException::class, PaymentNotFoundException::class)
    internal abstract suspend fun run(request: R, callback: T?)

    /**
     * Holds the scope of the current run, which is replaced on each execute and nulled by clear.
     */
    internal val _scope = AtomicReference<CoroutineScope?>(null)

    internal val _request = AtomicReference<R?>(null)
    internal val _callback = AtomicReference<T?>(null)

    /**
     * Routes exceptions that escape the try/catch in execute to onError.
     */
    internal val _exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) = onError(exception)
    }

    override fun cancel() {
        // Cancels the current run, then clear nulls the scope so repeated cancel calls do nothing.
        _scope.value?.coroutineContext?.cancel()
        clear()
    }

    fun execute(request: R, callback: T?) {
        _callback.value = callback
        _request.value = request
        // A new execution cancels whatever the previous one was still doing
        _scope.value?.coroutineContext?.cancel()
        // For example, calling execute twice quickly cancels the first scope before this new one
        // replaces it, so only the second run continues.
        _scope.value = CoroutineScope(mainDispatcher + _exceptionHandler)
        _scope.value?.launch {
            try {
                if (!request.validate()) {
                    onError(IllegalArgumentException())
                    return@launch
                }
                run(request, callback)
            } catch (throwable: Throwable) {
                // Cancellation from cancel or a newer execute is expected and is not reported as
                // an error.
                if (throwable !is CancellationException)
                    onError(throwable)
            }
        }
    }

    /**
     * Lets code inside run deliver a result on the main dispatcher from any background context.
     */
    internal suspend inline fun executeCallback(crossinline block: () -> Any?) {
        withContext(mainDispatcher) { block.invoke() }
    }

    /**
     * Only drops references and does not cancel, so a running coroutine keeps going.
     */
    fun clear() {
        _scope.value = null
        _callback.value = null
        _request.value = null
    }
}
