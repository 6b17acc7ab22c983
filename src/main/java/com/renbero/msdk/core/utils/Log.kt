/*
 * A thin wrapper over android.util.Log: d and w take an explicit tag, while log hands out
 * LazyLogger, which builds the message from a lambda and always tags it MSDK.
 */
package com.renbero.msdk.core.utils

/**
 * SDK logging on top of android.util.Log; [log] takes lazily built messages.
 */
object Log {
    private const val TAG = "MSDK"

    val log = LazyLogger

    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun w(tag: String, message: String, exception: Throwable? = null) {
        android.util.Log.w(tag, message, exception)
    }

    object LazyLogger {
        fun d(message: () -> String) {
            android.util.Log.d(TAG, message())
        }

        fun w(message: () -> String) {
            android.util.Log.w(TAG, message())
        }
    }
}
