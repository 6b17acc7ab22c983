/*
 * Wraps the result of an SDK call as either a success value or an error carrying the exception.
 */
package com.renbero.msdk.core.base

sealed class Response<out T> {

    class Success<T>(val value: T) : Response<T>()

    /**
     * Error extends Response<Nothing>, and T is covariant, so one error instance fits any Response
     * type; this lets map return it unchanged.
     */
    sealed class Error : Response<Nothing>() {
        abstract val exception: Throwable
        abstract val message: String?

        class General(
            override val exception: Throwable,
            override val message: String? = null
        ) : Error()

        class Network(
            override val exception: Throwable,
            override val message: String? = null
        ) : Error()
    }

    /**
     * The same outcome with the success value transformed; errors pass through unchanged.
     */
    inline fun <R> map(transform: (T) -> R): Response<R> = when (this) {
        is Success -> Success(transform(value))
        is Error -> this
    }
}
