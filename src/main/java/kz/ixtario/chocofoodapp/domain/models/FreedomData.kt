/*
 * Wraps an optional FreedomDataAttributes with an id and a type string, parsed from JSON and
 * passed as a Parcelable. The nested attributes go first, behind a presence flag, and are written
 * by their own writeToParcel into the same parcel. Their layout must be fully consumed before the
 * id and type strings can be read.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreedomData(
    @SerializedName("attributes")
    val attributes: FreedomDataAttributes?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else FreedomDataAttributes.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreedomData> {
        override fun createFromParcel(parcel: Parcel): FreedomData {
            return FreedomData(parcel)
        }

        override fun newArray(size: Int): Array<FreedomData?> {
            return arrayOfNulls(size)
        }
    }
}
