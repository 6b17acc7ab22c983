/*
 * Implements EventReporter with a report that discards every event; the class stays open for
 * overriding.
 */
package generated

open class EmptyEventReporter : EventReporter {
    override fun report(event: LoggingEvent) {

    }
}
