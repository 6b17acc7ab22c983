// Stand-in for the xplat polling of the Yandex Pay SDK (the SDK is not served): repeats the task until its check says done.
package com.yandex.xplat.yandex.pay.polling

import com.yandex.xplat.common.Result
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.reject
import com.yandex.xplat.common.resolve
import com.yandex.xplat.common.resultValue
import com.yandex.xplat.yandex.pay.ChallengeCallback
import com.yandex.xplat.yandex.pay.CheckBindingPaymentResponse

enum class PollingStep { done, retry }

class PollingFunctor<T>(
    private val taskFn: () -> XPromise<T>,
    private val checkResult: (Result<T>) -> Result<PollingStep>,
    private val options: PollingOptions,
) {
    fun poll(count: Int = 0): XPromise<T> = taskFn().flatThen { value ->
        val step = checkResult(resultValue(value))
        when {
            step.isError() -> reject(step.getError())
            step.getValue() == PollingStep.done -> resolve(value)
            options.cancellationToken?.isCancelled == true -> reject(PollingError("Polling cancelled"))
            else -> {
                Thread.sleep(options.nextIntervalStrategy?.getNextIntervalMs(count) ?: 0)
                poll(count + 1)
            }
        }
    }
}

class CheckBindingPaymentPollingHandler(private val callback: ChallengeCallback) : CheckBindingPaymentPolling {
    override fun checkResponse(response: CheckBindingPaymentResponse): Result<PollingStep> {
        response.redirectUrl?.let { callback.onChallenge(it) }
        return resultValue(if (response.status == "success") PollingStep.done else PollingStep.retry)
    }
}
