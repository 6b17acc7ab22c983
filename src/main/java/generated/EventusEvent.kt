/*
 * Builds analytics events as maps of JSON attributes and passes them to a reporter through the
 * registry's current aggregator. newClientEvent stamps a fresh eventus id and name on a builder.
 * success and failure derive follow-up events that are linked to this one by its id.
 * traceExecution reports this event, then its outcome when a promise settles. The clock, ids,
 * reporter and aggregator are read from EventusRegistry at call time.
 */
package generated

import com.yandex.xplat.common.Int64
import com.yandex.xplat.common.IntegerJSONItem
import com.yandex.xplat.common.JSONItemKind
import com.yandex.xplat.common.XPromise
import com.yandex.xplat.common.__forEach
import com.yandex.xplat.common.jsonItemGetValue
import com.yandex.xplat.common.set
import com.yandex.xplat.common.undefinedToNull

open class EventusEvent private constructor(
    val name: String,
    builder: ValueMapBuilder
) {
    /**
     * Keeps the builder's own map, not a copy.
     */
    private val value = builder.setEventName(name).build()

    /**
     * Returns a fresh map of plain values, skipping entries that unwrap to null.
     */
    open fun getAttributes(): MutableMap<String, Any> {
        val result = mutableMapOf<String, Any>()
        value.__forEach { v, k ->
            val o = jsonItemGetValue(v)
            if (o != null) {
                result.set(k, o)
            }
        }
        return result
    }

    open fun getInt64(attribute: String): Int64? {
        // An absent key or a non-integer item yields null.
        val item = value[attribute].undefinedToNull() ?: return null
        if (item.kind != JSONItemKind.INTEGER) return null
        return (item as IntegerJSONItem).asInt64()
    }

    open fun reportVia(reporter: EventReporter) {
        // Read before updateAggregator so the replaced instance can still be finalized.
        var aggregator = EventusRegistry.aggregatorProvider().aggregator
        // A replaced aggregator is flushed before the event goes to the new one
        if (EventusRegistry.aggregatorProvider().updateAggregator(this)) {
            reportIfPresent(reporter, aggregator.finalize())
            aggregator = EventusRegistry.aggregatorProvider().aggregator
        }
        reportIfPresent(reporter, aggregator.accept(this))
    }

    open fun report() {
        reportVia(EventusRegistry.eventReporter())
    }

    open fun success(moreValues: ValueMapBuilder? = null): EventusEvent {
        val s = "$name${EventusConstants.SUCCESS_SUFFIX}"

        val get = getInt64(EventusConstants.EVENTUS_ID)
        // Without this event's integer id, an error event naming the intended result is returned
        // instead.
        if (get == null) {
            return eventCreationErrorEvent(s, "Origin eventus id was not found")
        }
        // Copies this event's attributes and sets its id as the origin id. newClientEvent then
        // sets a fresh EVENTUS_ID and the new name, so an id of 1005 yields origin 1005 plus a new
        // id. moreValues override the copied keys but not those two.
        return newClientEvent(
            s,
            ValueMapBuilder.__parse(value).addOriginEventusId(eventusId = get)
                .let {
                    if (moreValues != null) {
                        it.__plus(moreValues)
                    } else {
                        it
                    }
                })
    }

    open fun failure(
        reason: String? = null,
        moreValues: ValueMapBuilder? = null
    ): EventusEvent {
        val s = "$name${EventusConstants.FAILURE_SUFFIX}"

        val get = getInt64(EventusConstants.EVENTUS_ID)
        if (get == null) {
            return eventCreationErrorEvent(s, "Origin eventus id was not found")
        }
        return newClientEvent(
            s,
            ValueMapBuilder.__parse(value).addOriginEventusId(eventusId = get).addError().addReason(reason)
                .let { if (moreValues != null) it.__plus(moreValues) else it })
    }

    open fun <T> traceExecution(promise: XPromise<T>): XPromise<T> {
        val now = EventusRegistry.timeProvider.currentTimeMs
        // This is called inside the handlers, so the elapsed time is measured at settling: a start
        // at 1000 and settling at 1250 gives a timespan of 250.
        fun getTimespanParams() =
            ValueMapBuilder
                .__parse(mutableMapOf())
                .addTimespan(EventusRegistry.timeProvider.currentTimeMs - now)

        report()
        promise
            .then { success(getTimespanParams()).report() }
            .catch_ { failure(it.message, getTimespanParams()).report() }

        // The original promise is returned, not the chain carrying the reporting handlers.
        return promise
    }

    companion object {
        @JvmStatic
        fun newClientEvent(
            name: String,
            builder: ValueMapBuilder = ValueMapBuilder.userEvent()
        ): EventusEvent {
            builder.addEventusId(EventusRegistry.eventIdProvider.id)
            builder.setEventName(name)
            val event = EventusEvent(name, builder)
            return event
        }

        @JvmStatic
        fun eventCreationErrorEvent(event: String, reason: String): EventusEvent {
            // No eventus id is added here, unlike newClientEvent.
            val event = ValueMapBuilder.customEvent("error")
                .addError()
                .addReason(reason)
                .addEvent(event)
            return EventusEvent(EventusConstants.ERROR, event)
        }

        @JvmStatic
        private fun reportIfPresent(reporter: EventReporter, event: EventusEvent?) {
            event?.let {
                reporter.report(LoggingEvent.fromEventusEvent(it))
            }
        }
    }
}
