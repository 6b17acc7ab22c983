/*
 * Exposes the JSON result object as a Story named story.
 */
package kz.ixtario.chocofoodapp.domain.models.story

import com.google.gson.annotations.SerializedName

data class SingleStoryResponse(
	@field:SerializedName("result")
	val story: Story
)
