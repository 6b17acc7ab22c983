/*
 * Holds an optional link, an active switch and a list of FreedomLimit entries, read from JSON and
 * passed around as a Parcelable. The nullable Boolean and the list are each written as a presence
 * flag followed by their value, while the link relies on Parcel's own null handling for strings.
 * Reading must mirror writing step for step: the string, then a flag and a boolean int, then a
 * flag, a count and each limit.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreedomConfig(
    @SerializedName("link")
    val link: String?,
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("Limits")
    val limits: List<FreedomLimit>?
) : Parcelable {
    /**
     * Kotlin evaluates constructor arguments left to right, so these reads happen in the same
     * order as the writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            ArrayList<FreedomLimit>().apply {
                repeat(parcel.readInt()) { add(FreedomLimit.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        if (limits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limits.size)
            limits.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreedomConfig> {
        override fun createFromParcel(parcel: Parcel): FreedomConfig {
            return FreedomConfig(parcel)
        }

        override fun newArray(size: Int): Array<FreedomConfig?> {
            return arrayOfNulls(size)
        }
    }
}
