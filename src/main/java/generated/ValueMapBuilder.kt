/*
 * Accumulates event attributes as typed JSON items keyed by attribute name. Setters mutate one
 * internal map and return the same builder, so both a chained call and a call whose result is
 * ignored change it. build hands out that map itself. __parse and __plus instead produce new
 * builders, which is how derived events copy attributes without touching the source.
 */
package generated

import com.yandex.xplat.common.BooleanJSONItem
import com.yandex.xplat.common.Int64
import com.yandex.xplat.common.IntegerJSONItem
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.common.__forEach
import com.yandex.xplat.common.set
import generated.objects.EventAttribute

open class ValueMapBuilder private constructor(map: Map<String, JSONItem> = mutableMapOf()) {

    companion object {
        @JvmStatic
        fun userEvent(): ValueMapBuilder {
            return ValueMapBuilder()
                .setString(EventAttribute.eventType, "user")
        }

        @JvmStatic
        fun customEvent(source: String, map: Map<String, JSONItem> = mutableMapOf()): ValueMapBuilder {
            return ValueMapBuilder(map)
                .setString(EventAttribute.eventType, "other")
                .setString(EventAttribute.eventSource, source)
        }

        @JvmStatic
        fun __parse(map: Map<String, JSONItem>): ValueMapBuilder {
            return ValueMapBuilder(map)
        }
    }

    private val map: MutableMap<String, JSONItem> = mutableMapOf()

    /**
     * Copies the given map into a fresh mutable one, so later setters never write into the
     * caller's map, such as an event's value passed to __parse.
     */
    init {
        map.__forEach { v, k -> this.map.set(k, v) }
    }

    /**
     * Neither input changes. On a shared key the value from more wins, so {a:1} plus {a:2, b:3}
     * gives {a:2, b:3}.
     */
    open fun __plus(more: ValueMapBuilder): ValueMapBuilder {
        val map: MutableMap<String, JSONItem> = mutableMapOf()
        this.map.__forEach { v, k -> map.set(k, v) }
        more.map.__forEach { v, k -> map.set(k, v) }
        return ValueMapBuilder(map)
    }

    open fun setEventName(name: String): ValueMapBuilder {
        return setString(EventAttribute.eventName, name)
    }

    open fun addEventusId(eventusId: Int64): ValueMapBuilder {
        return setInt64(EventusConstants.EVENTUS_ID, eventusId)
    }

    open fun addOriginEventusId(eventusId: Int64): ValueMapBuilder {
        return setInt64(EventusConstants.ORIGIN_EVENTUS_ID, eventusId)
    }

    open fun addTimespan(value: Int64): ValueMapBuilder {
        return setInt64(EventAttribute.timespan, value)
    }

    open fun addError(): ValueMapBuilder {
        return setBoolean(EventAttribute.error, true)
    }

    /**
     * A null reason leaves the map untouched.
     */
    open fun addReason(reason: String?): ValueMapBuilder {
        if (reason != null) {
            setString(EventAttribute.reason, reason)
        }
        return this
    }

    open fun addEvent(event: String): ValueMapBuilder {
        return setString(EventAttribute.event, event)
    }


    /**
     * Returns the live map, so setters called on this builder afterwards also change what the
     * caller holds.
     */
    open fun build(): Map<String, JSONItem> {
        return map
    }

    private fun setBoolean(name: String, value: Boolean): ValueMapBuilder {
        map.set(name, BooleanJSONItem(value))
        return this
    }

    private fun setInt64(name: String, value: Int64): ValueMapBuilder {
        map.set(name, IntegerJSONItem.fromInt64(value))
        return this
    }

    private fun setString(name: String, value: String): ValueMapBuilder {
        map.set(name, StringJSONItem(value))
        return this
    }
}
