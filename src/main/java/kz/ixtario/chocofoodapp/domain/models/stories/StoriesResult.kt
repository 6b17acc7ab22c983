/*
 * Maps the JSON keys total_count and stories onto a nullable count and a nullable list of Story.
 */
package kz.ixtario.chocofoodapp.domain.models.stories

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.domain.models.story.Story

data class StoriesResult(
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("stories")
    val stories: List<Story>?
)
