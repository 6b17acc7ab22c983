package com.yandex.xplat.yandex.pay.polling

/**
 * A simple object to cancel polling asynchronously.
 */
class CancellationToken {
    /**
     * Only cancel() can set this, and nothing in the class resets it, so a token cannot be reused
     * once cancelled.
     */
    var isCancelled: Boolean = false
        private set

    /**
     * Marks the polling as cancelled.
     */
    fun cancel() {
        isCancelled = true
    }
}
