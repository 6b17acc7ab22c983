/*
 * Holds the detail text and the optional days left from a block-user response, and packs both
 * strings into a Parcel in a fixed order.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BlockUserResponse(
    val detail: String,
    @SerializedName("left_days") val leftDays: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a null detail in the parcel makes the !!
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detail)
        parcel.writeString(leftDays)
    }

    companion object CREATOR : Parcelable.Creator<BlockUserResponse> {
        override fun createFromParcel(parcel: Parcel): BlockUserResponse {
            return BlockUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<BlockUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
