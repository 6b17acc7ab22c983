/*
 * Delegates every ExecutorService call to the wrapped tagged service; the private constructor
 * allows only the nested results and operations executors as subclasses.
 */
package com.yandex.xplat.common

import java.util.concurrent.ExecutorService

abstract class BoundExecutor private constructor(val executor: TaggedExecutorService) : ExecutorService by executor {
    companion object {
        fun operationsExecutor(name: String): OperationsExecutor {
            return OperationsExecutor(TaggedExecutorService.Specialized(createSingleThreadExecutor("com.yandex.infra.$name")))
        }
    }

    /**
     * Uses the shared default service unless one is passed in.
     */
    class ResultsExecutor(service: TaggedExecutorService = defaultExecutorService) :
        BoundExecutor(service)

    class OperationsExecutor(executor: TaggedExecutorService): BoundExecutor(executor)
}
