package generated

import com.yandex.xplat.common.Int64
import com.yandex.xplat.common.int64

open class TimestampEventIdProvider(
    private val timeProvider: TimeProvider
): EventIdProvider {
    private var offset = 0.int64()
    /**
     * Ids are the current time plus a growing counter, so within one provider the same timestamp
     * still yields distinct ids, e.g. 1000+1 and then 1000+2.
     */
    override val id: Int64
        get() {
            tick()
            return timeProvider.currentTimeMs + offset
        }

    // Each call advances the offset so consecutive ids differ
    private fun tick() {
        offset += 1.int64()
    }
}
