package kz.ixtario.chocofoodapp.core.util

/**
 * Outcome of a call: [Success] with its data, [Failed] with the exception, or [Loading] while it runs.
 */
sealed class Result<out T> {
    /**
     * The data of a [Success], null for any other outcome.
     */
    val result: T?
        get() = (this as? Success<T>)?.data
}
