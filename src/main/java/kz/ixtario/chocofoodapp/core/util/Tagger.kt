/*
 * Gives subclasses and instances a tag plus a wrapper around android.util.Log that stamps every
 * message with that tag. The tag is fixed once, when the object is constructed. The logger object
 * is created alongside it and reads the tag on each call, so callers pass only the message.
 */
package kz.ixtario.chocofoodapp.core.util

import android.util.Log

open class Tagger(externalTag: String = "") : Tag {
    // Without an explicit tag, the enclosing class name (or this class name) is used
    override val tag = externalTag.ifEmpty { javaClass.enclosingClass?.simpleName ?: javaClass.simpleName }
    override val log: TaggedLogger = object : TaggedLogger {
        // The error may be null, in which case only the message is logged.
        override fun e(message: String, error: Throwable?) { Log.e(tag, message, error) }
        override fun w(message: String) { Log.w(tag, message) }
        override fun i(message: String) { Log.i(tag, message) }
        override fun d(message: String) { Log.d(tag, message) }
        override fun v(message: String) { Log.v(tag, message) }
    }

    interface TaggedLogger {
        fun e(message: String, error: Throwable? = null)
        fun w(message: String)
        fun i(message: String)
        fun d(message: String)
        fun v(message: String)
    }
}
