/*
 * Reads the clock through YSDate.now() on every access, converting the result to Int64.
 */
package generated

import com.yandex.xplat.common.Int64
import com.yandex.xplat.common.YSDate
import com.yandex.xplat.common.int64

open class NativeTimeProvider() : TimeProvider {
    override val currentTimeMs: Int64
        get() {
            return YSDate.now().int64()
        }
}
