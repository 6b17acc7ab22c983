/*
 * Describes one story slide, read from snake_case JSON keys and made Parcelable through Parcelize,
 * and turns itself into a SlideEntity from the database entities package.
 */
package kz.ixtario.chocofoodapp.domain.models.story

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import kz.ixtario.chocofoodapp.data.database.entities.SlideEntity

@Parcelize
data class Slide(
	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("button_display")
	val buttonDisplay: Boolean?,

	@field:SerializedName("button_link")
	val buttonLink: String?,

	@field:SerializedName("button_name")
	val buttonName: String?,

	@field:SerializedName("button_type")
	val buttonType: String?,

	@field:SerializedName("created")
	val created: String?,

	@field:SerializedName("date_modification")
	val dateModification: String?,

	@field:SerializedName("image")
	val image: String?,

	@field:SerializedName("slide_position")
	val slidePosition: Int?
) : Parcelable {
	/**
	 * Copies every slide field unchanged and adds the owning storyId and the seen flag, which
	 * defaults to false; for example toSlideEntity(5) gives an entity with storyId 5 and seen
	 * false.
	 */
	fun toSlideEntity(storyId: Long, seen: Boolean = false) =
		SlideEntity(
			id = this.id,
			buttonDisplay = this.buttonDisplay,
			buttonLink = this.buttonLink,
			buttonName = this.buttonName,
			buttonType = this.buttonType,
			created = this.created,
			dateModification = this.dateModification,
			image = this.image,
			slidePosition = this.slidePosition,
			seen = seen,
			storyId = storyId
		)
}
