/*
 * Common base exception; unless a subclass overrides it, message is null.
 */
package kz.ixtario.chocofoodapp.core.util

open class ChocoRootException : Exception() {

    override val message: String?
        get() = super.message
}
