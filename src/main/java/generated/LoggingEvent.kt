/*
 * Turns an event into a prefixed name and a flat attribute map for a reporter, adding the current
 * timestamp and registry version.
 */
package generated

import com.yandex.xplat.common.set

open class LoggingEvent(val name: String, val attributes: Map<String, Any>) {

    companion object {
        @JvmStatic
        fun fromEventusEvent(event: EventusEvent): LoggingEvent {
            val attributes = event.getAttributes()
            // Set after copying, so these override any same-named attributes of the event.
            attributes.set("timestamp", EventusRegistry.timeProvider.currentTimeMs)
            attributes.set("version", EventusRegistry.version)
            return LoggingEvent(name = getFormattedName(event.name), attributes)
        }

        @JvmStatic
        fun getFormattedName(eventName: String): String {
            return "${EventusConstants.PREFIX}${eventName}"
        }
    }
}
