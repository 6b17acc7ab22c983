/*
 * Declares one report method that takes each LoggingEvent an implementer receives.
 */
package generated

interface EventReporter {
    fun report(event: LoggingEvent)
}
