/*
 * Exposes a single read-only Long id that implementers must supply.
 */
package generated

interface EventIdProvider {
    val id: Long
}
