/*
 * Persists a story as a Room row in story_table and also lets the same object travel between
 * Android components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, with the nullable position carried as a flag followed by an optional
 * value. startDate turns the raw dateStart text into a Date on each access.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@Entity(tableName = "story_table")
data class StoryEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val dbId: Long = 0,
    @ColumnInfo(name = "storyId") val id: Int,
    val nameStory: String?,
    val title: String?,
    val created: String?,
    val dateStart: String?,
    val dateEnd: String?,
    val state: String?,
    @ColumnInfo(name = "order") val position: Int?,
    val cover: String?
): Parcelable{
    /**
     * Mirrors writeToParcel step for step, so a field added, removed or reordered on one side must
     * change the same way on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    val startDate: Date? get() {
        // No zone or locale is given, so the text is read as the device's default time zone; parse
        // also accepts trailing text after the seconds.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        return try {
            // A null dateStart makes the elvis return leave the getter with null before any
            // parsing.
            format.parse(dateStart ?: return null)
        }catch (e: ParseException){
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dbId)
        parcel.writeInt(id)
        parcel.writeString(nameStory)
        parcel.writeString(title)
        parcel.writeString(created)
        parcel.writeString(dateStart)
        parcel.writeString(dateEnd)
        parcel.writeString(state)
        // A presence flag precedes the position; a missing position is written as the flag 0 only
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        parcel.writeString(cover)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryEntity> {
        override fun createFromParcel(parcel: Parcel): StoryEntity {
            return StoryEntity(parcel)
        }

        override fun newArray(size: Int): Array<StoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
