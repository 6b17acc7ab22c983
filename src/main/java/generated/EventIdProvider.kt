package generated

interface EventIdProvider {
    /**
     * Returns a Long id for an event.
     */
    fun getId(): Long
}
