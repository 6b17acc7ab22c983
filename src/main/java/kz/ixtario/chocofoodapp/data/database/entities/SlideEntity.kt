/*
 * Represents one story slide as a slide_table row that can also be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use exactly the same
 * field order: dbId, id, buttonDisplay, the six strings, slidePosition, seen, storyId. Adding or
 * moving a field means changing both sides, or later reads shift onto the wrong values.
 */
package kz.ixtario.chocofoodapp.data.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "slide_table")
data class SlideEntity(
    @PrimaryKey(autoGenerate = true) val dbId: Long = 0,
    @ColumnInfo(name = "slideId") val id: Int?,
    val buttonDisplay: Boolean?,
    val buttonLink: String?,
    val buttonName: String?,
    val buttonType: String?,
    val created: String?,
    val dateModification: String?,
    val image: String?,
    val slidePosition: Int?,
    @ColumnInfo(name = "isSeen") var seen: Boolean = false,
    val storyId: Long
) : Parcelable {

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dbId)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (buttonDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes through writeInt, so true is written as 1 and false as 0.
            parcel.writeInt(if (buttonDisplay) 1 else 0)
        }
        parcel.writeString(buttonLink)
        parcel.writeString(buttonName)
        parcel.writeString(buttonType)
        parcel.writeString(created)
        parcel.writeString(dateModification)
        parcel.writeString(image)
        if (slidePosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(slidePosition)
        }

        // seen is non-null, so it is written as a plain 1 or 0 with no presence flag.
        parcel.writeInt(if (seen) 1 else 0)
        parcel.writeLong(storyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlideEntity> = object : Parcelable.Creator<SlideEntity> {
            override fun createFromParcel(pc: Parcel): SlideEntity {
                return SlideEntity(
                    pc.readLong(),
                    when (pc.readInt()) {
                        0 -> null
                        else -> pc.readInt()
                    },

                    when (pc.readInt()) {
                        0 -> null
                        else -> {
                            // Any nonzero value reads back as true, matching the 1 written for
                            // true.
                            pc.readInt() != 0
                        }
                    },
                    pc.readString(),
                    pc.readString(),
                    pc.readString(),
                    pc.readString(),
                    pc.readString(),
                    pc.readString(),
                    when (pc.readInt()) {
                        0 -> null
                        else -> pc.readInt()
                    },
                    when (pc.readInt() == 0) { false -> true; else -> false },
                    pc.readLong()
                )
            }

            override fun newArray(size: Int): Array<SlideEntity?> {
                // Returns an array of nulls for the framework to fill.
                return Array(size) { null }
            }
        }
    }
}
