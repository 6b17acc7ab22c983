/*
 * Wraps the close-soon notice text under a status string; either part may be null.
 */
package kz.ixtario.chocofoodapp.domain.models

/**
 * The custom service notification of a restaurant closing soon.
 */
class CloseRestInfoResponse(
    val status: String? = null,
    val result: CloseRestInfo? = null
) {
    class CloseRestInfo(val info: String? = null)
}
