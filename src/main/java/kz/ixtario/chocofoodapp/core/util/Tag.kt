/*
 * Contract for types that expose a log tag and a logger using it.
 */
package kz.ixtario.chocofoodapp.core.util

interface Tag {
    val tag: String
    val log: Tagger.TaggedLogger
}
