/*
 * Builds a thread factory where every created thread gets the same name and the given daemon flag.
 */
package com.yandex.pay.core.utils

import java.util.concurrent.ThreadFactory

@Deprecated("Don't use it. This method necessary only for for supporting some legacy code")
@Suppress("NewApi")
fun threadFactory(
    name: String,
    daemon: Boolean
): ThreadFactory = ThreadFactory { runnable ->
    Thread(runnable, name).apply { isDaemon = daemon }
}
