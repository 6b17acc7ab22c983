// Stand-in for the Eventus attribute names of the Yandex Pay SDK (the SDK is not served).
package generated.objects

object EventAttribute {
    const val eventName = "event_name"
    const val eventType = "event_type"
    const val eventSource = "event_source"
    const val timespan = "timespan"
    const val error = "error"
    const val reason = "reason"
    const val event = "event"
}
