/*
 * Holds a cashback percent and a limit, either of which may be missing, read from JSON by Gson and
 * passed between Android components as a Parcelable. Each field is written as a presence flag,
 * followed by its value only when it is not null, and the Parcel constructor reads them back in
 * the same order.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FreedomLimit(
    @SerializedName("percent") val percent: Double?,
    @SerializedName("limit") val limit: Int?
) : Parcelable {
    /**
     * A flag of 0 gives null and reads no value after it; any other flag reads the value that
     * follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (percent == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(percent)
        }

        if (limit == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(limit)
        }
    }

    companion object CREATOR : Parcelable.Creator<FreedomLimit> {
        override fun createFromParcel(parcel: Parcel): FreedomLimit = FreedomLimit(parcel)

        override fun newArray(size: Int): Array<FreedomLimit?> = arrayOfNulls(size)
    }
}
