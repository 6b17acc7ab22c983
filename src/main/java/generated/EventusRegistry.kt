/*
 * Holds process-wide mutable settings that every event reads at call time: the clock, the id
 * source, a version number, the reporter and the aggregator provider.
 */
package generated

import generated.aggregation.AggregatorProvider
import generated.aggregation.EmptyAggregatorProvider

open class EventusRegistry {

    companion object {
        @JvmStatic
        var timeProvider: TimeProvider = NativeTimeProvider()

        /**
         * Built from the timeProvider present at initialization, so assigning a new timeProvider
         * later does not change which clock this provider reads.
         */
        @JvmStatic
        var eventIdProvider: EventIdProvider = TimestampEventIdProvider(timeProvider)

        @JvmStatic
        var version: Int = 1

        @JvmStatic
        private var eventReporterInstance: EventReporter = EmptyEventReporter()

        @JvmStatic
        fun setEventReporter(reporter: EventReporter) {
            eventReporterInstance = reporter
        }

        @JvmStatic
        fun eventReporter(): EventReporter {
            return eventReporterInstance
        }

        @JvmStatic
        private var aggregatorProviderInstance: AggregatorProvider = EmptyAggregatorProvider()

        @JvmStatic
        fun aggregatorProvider(): AggregatorProvider {
            return aggregatorProviderInstance
        }
    }

}
