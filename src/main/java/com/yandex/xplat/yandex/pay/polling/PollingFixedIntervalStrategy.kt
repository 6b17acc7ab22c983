/*
 * Returns the constructor's interval on every call, whatever count is passed.
 */
package com.yandex.xplat.yandex.pay.polling

class PollingFixedIntervalStrategy(private val interval: Long): PollingNextIntervalStrategy {
    override fun getNextIntervalMs(count: Int): Long {
        return interval
    }
}
