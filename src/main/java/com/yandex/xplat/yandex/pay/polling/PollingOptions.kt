/*
 * Groups the retry count, interval strategy, timeout and cancellation token, each of which may be
 * null.
 */
package com.yandex.xplat.yandex.pay.polling

class PollingOptions(val retries: Int?,
                     val nextIntervalStrategy: PollingNextIntervalStrategy?,
                     val timeoutMs: Long?,
                     val cancellationToken: CancellationToken?
)
