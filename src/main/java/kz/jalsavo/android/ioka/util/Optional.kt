/*
 * Wraps a nullable value so that presence can be tested, read with a fallback, turned into an
 * exception or mapped, with optional() wrapping any value, null included.
 */
package kz.jalsavo.android.ioka.util

data class Optional<T>(private val reference: T?) {

    fun isPresent(): Boolean {
        return reference != null
    }

    fun isNotPresent(): Boolean {
        return !isPresent()
    }

    fun get(): T {
        // Throws a NullPointerException when empty, so check isPresent first.
        return reference!!
    }

    fun getOrDefault(default: T): T {
        return reference ?: default
    }

    fun <F> get(block: (T?) -> F) = block(reference)

    fun getIfNull(): T? {
        return reference
    }

    @Throws(Exception::class)
    fun orElseThrow(exception: Exception): T {
        if (reference == null) throw exception
        return reference
    }

    /**
     * An empty wrapper stays empty, and a null result from block also gives empty.
     */
    fun <F> map(block: T.() -> F) = getIfNull()?.run(block).optional()

    companion object {

        fun <T> empty() = Optional<T>(null)

        fun <T> of(t: T): Optional<T> {
            return Optional(t)
        }
    }
}

fun <T> T.optional() = Optional(this)
