// Stand-in for the Eventus event aggregation of the Yandex Pay SDK (the SDK is not served): events pass through unchanged.
package generated.aggregation

import generated.EventusEvent

interface Aggregator {
    fun accept(event: EventusEvent): EventusEvent?
    fun finalize(): EventusEvent?
}

interface AggregatorProvider {
    val aggregator: Aggregator
    fun updateAggregator(event: EventusEvent): Boolean
}

class EmptyAggregatorProvider : AggregatorProvider {
    override val aggregator: Aggregator = object : Aggregator {
        override fun accept(event: EventusEvent): EventusEvent? = event
        override fun finalize(): EventusEvent? = null
    }

    override fun updateAggregator(event: EventusEvent): Boolean = false
}
