package com.renbero.msdk.core.base

/**
 * An interface allowing a task to be cancelled.
 */
internal interface Cancellable {

    /**
     * Stops the task; callers should not expect a result from it afterwards.
     */
    fun cancel()
}
