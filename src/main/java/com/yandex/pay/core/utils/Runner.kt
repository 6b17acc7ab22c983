/*
 * Functional interface that executes a given action. Implementations decide the thread and timing.
 */
package com.yandex.pay.core.utils

internal fun interface Runner {

    operator fun invoke(action: () -> Unit)
}
