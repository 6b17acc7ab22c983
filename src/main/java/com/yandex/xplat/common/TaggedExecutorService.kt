/*
 * These classes wrap an ExecutorService and forward every call to it, so a subclass only marks
 * which pool a task belongs to. Callers read the tag and can use moveFromAwaiting to swap an
 * Awaiting executor for the shared default one.
 */
package com.yandex.xplat.common

import java.util.concurrent.ExecutorService

sealed class TaggedExecutorService(executorService: ExecutorService):
    ExecutorService by executorService {
    class Specialized(executorService: ExecutorService): TaggedExecutorService(executorService)
    class Awaiting(executorService: ExecutorService): TaggedExecutorService(executorService)
    class Default(executorService: ExecutorService): TaggedExecutorService(executorService)

    /**
     * Only an Awaiting instance is replaced by defaultExecutorService; Specialized and Default are
     * returned unchanged.
     */
    fun moveFromAwaiting(): TaggedExecutorService {
        if (this is Awaiting) {
            return defaultExecutorService
        }

        return this
    }
}
