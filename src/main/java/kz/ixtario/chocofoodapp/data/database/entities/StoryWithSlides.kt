/*
 * Pairs one story with its slides through a Room relation that matches each slide's storyId column
 * to the story's id column, and makes the pair Parcelable.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation

data class StoryWithSlides(
    @Embedded val story: StoryEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "storyId"
    ) val slides: List<SlideEntity>
): Parcelable {
    /**
     * Reads the story first, then the slide count written by writeToParcel, then that many slide
     * records in order.
     */
    constructor(parcel: Parcel) : this(
        StoryEntity.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { SlideEntity.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The story goes in without a presence marker, so the reader must always start with the
        // story fields.
        story.writeToParcel(parcel, flags)
        parcel.writeInt(slides.size)
        for (slide in slides) {
            slide.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryWithSlides> {
        override fun createFromParcel(parcel: Parcel): StoryWithSlides {
            return StoryWithSlides(parcel)
        }

        override fun newArray(size: Int): Array<StoryWithSlides?> {
            return arrayOfNulls(size)
        }
    }
}
