/*
 * Starts polling by chaining checkResult onto each task result through flatMap, then returns the
 * promise from PollingFunctor.poll with the given options.
 */
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise

fun <T> startPolling(taskFn: () -> XPromise<T>, checkResult: (res: T) -> Result<PollingStep>, options: PollingOptions): XPromise<T> {
    return PollingFunctor<T>(taskFn, { res: Result<T> -> res.flatMap { checkResult(it) } }, options).poll()
}
