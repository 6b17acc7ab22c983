/*
 * Holds a nullable status string and a nullable StoriesResult payload.
 */
package kz.ixtario.chocofoodapp.domain.models.stories

data class StoriesResponse(
    val status: String?,
    val result: StoriesResult?
)
