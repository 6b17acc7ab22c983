/*
 * Holds one story as Gson reads it from JSON, passes it between Android components as a
 * Parcelable, and converts it to the database entity types. The parcel constructor must read
 * values in exactly the order writeToParcel writes them. Nullable strings go through writeString
 * and readString directly. The nullable position and slides lists are each preceded by a 0/1
 * presence flag, and slides also by a count. toStoryWithSlides builds on toStoryEntity and adds
 * the slides, sorted.
 */
package kz.ixtario.chocofoodapp.domain.models.story

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.data.database.entities.StoryEntity
import kz.ixtario.chocofoodapp.data.database.entities.StoryWithSlides

data class Story(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_story")
    val nameStory: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("created")
    val created: String?,
    @SerializedName("date_start")
    val dateStart: String?,
    @SerializedName("date_end")
    val dateEnd: String?,
    @SerializedName("date_modification")
    val dateModification: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("cover")
    val cover: String?,

    @SerializedName("slide")
    val slides: List<Slide>?
): Parcelable {
    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Slide>().createFromParcel(parcel) }
    )

    /**
     * Every write here pairs with one read in the parcel constructor, so adding, removing or
     * reordering a field must change both. For example, position 3 writes 1 and then 3, while a
     * null position writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameStory)
        parcel.writeString(title)
        parcel.writeString(created)
        parcel.writeString(dateStart)
        parcel.writeString(dateEnd)
        parcel.writeString(dateModification)
        parcel.writeString(state)
        with(position) {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(cover)
        // Slides are written as flag 1, then the count, then each slide's own parcel data, and the
        // constructor creates that many Slide objects through parcelableCreator. A null list
        // writes only 0. An empty list writes 1 and 0 and reads back as an empty list, not null.
        with(slides) {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(size)
                forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * dateModification and slides are not copied into the entity, and callers that don't pass dbId
     * get 0L.
     */
    fun toStoryEntity(dbId: Long = 0L): StoryEntity {
        return StoryEntity(
            dbId = dbId,
            id = id,
            nameStory = nameStory,
            title = title,
            created = created,
            dateStart = dateStart,
            dateEnd = dateEnd,
            state = state,
            position = position,
            cover = cover
        )
    }

    /**
     * Slides are ordered by slidePosition, with a null position counted as 0, so positions null, 2
     * and 1 come out as null, 1, 2. Each slide entity gets 0L, and a null slides list yields no
     * slide entities.
     */
    fun toStoryWithSlides(): StoryWithSlides {
        val storyEntity = toStoryEntity()
        val slideEntities = slides?.sortedBy { it.slidePosition ?: 0 }?.map { slide ->
            slide.toSlideEntity(0L)
        } ?: emptyList()
        return StoryWithSlides(storyEntity, slideEntities)
    }

    /**
     * Android looks up this companion as CREATOR. createFromParcel delegates to the parcel
     * constructor, and newArray returns an array of the requested size with every element null.
     */
    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(parcel)
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }
}
