/*
 * Holds one restaurant category read by Gson and parcelled by hand. id and title are written and
 * read back in that order.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A category a restaurant belongs to.
 */
data class Category(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = ""
) : Parcelable {

    /**
     * The order is id then title, matching the two reads in createFromParcel; title is non-null,
     * so the !! on reading it holds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category =
            Category(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}
