package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only the language alias comes from JSON; locale and country fall back to empty strings.
 */
data class AppLocale(
    @SerializedName("language") val alias: String,
    val locale: String = "",
    val country: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(locale)
        parcel.writeString(country)
    }

    companion object CREATOR : Parcelable.Creator<AppLocale> {
        override fun createFromParcel(parcel: Parcel): AppLocale {
            // Reads in the same order as writeToParcel; locale and country fall back to empty
            // strings when they were written as null.
            return AppLocale(parcel.readString()!!, parcel.readString() ?: "", parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<AppLocale?> {
            return arrayOfNulls(size)
        }
    }

}
