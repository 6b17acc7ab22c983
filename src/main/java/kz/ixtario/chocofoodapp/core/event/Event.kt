/*
 * Each Event instance holds its own handled flag. A value posted once therefore goes to the first
 * reader only, while peek still lets other readers see it.
 */
package kz.ixtario.chocofoodapp.core.event

/**
 * Wraps a value exposed through LiveData so that it is handled only once, e.g. after a rotation
 * a re-subscribing observer does not see it again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content once; later calls return null.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peek(): T = content
}
