/*
 * Clock abstraction read for ids, timespans and logging timestamps.
 */
package generated

import com.yandex.xplat.common.Int64

interface TimeProvider {
    val currentTimeMs: Int64
}
