/*
 * Maps a count to the next interval; implementations choose how count is used.
 */
package com.yandex.xplat.yandex.pay.polling

interface PollingNextIntervalStrategy {
    fun getNextIntervalMs(count: Int): Long
}
