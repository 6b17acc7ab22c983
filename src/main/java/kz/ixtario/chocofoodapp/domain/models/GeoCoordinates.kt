/*
 * Holds client and restaurant coordinates as JSON strings and converts them to doubles on request.
 * Each validity check passes only when both latitude and longitude of its pair parse as numbers.
 * The getters throw when a value is null or not a number, so a caller must check the matching pair
 * first. A Parcel holds the four strings in a fixed order that the constructor reads back.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeoCoordinates(
    @SerializedName("lat_client") private val clientLat: String?,
    @SerializedName("lon_client") private val clientLon: String?,
    @SerializedName("lat_rest") private val restLat: String?,
    @SerializedName("lon_rest") private val restLon: String?
) : Parcelable {
    /**
     * A value such as "43.25" passes, while an empty string or letters fail.
     */
    fun isClientCoordinatesValid(): Boolean = clientLat?.toDoubleOrNull() != null && clientLon?.toDoubleOrNull() != null
    fun isRestCoordinatesValid(): Boolean = restLat?.toDoubleOrNull() != null && restLon?.toDoubleOrNull() != null
    /**
     * Null fails at the non-null assertion, and non-numeric text throws NumberFormatException.
     */
    fun getClientLat(): Double = clientLat!!.toDouble()
    fun getClientLon(): Double = clientLon!!.toDouble()
    fun getRestLat(): Double = restLat!!.toDouble()
    fun getRestLon(): Double = restLon!!.toDouble()

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientLat)
        dest.writeString(clientLon)
        dest.writeString(restLat)
        dest.writeString(restLon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeoCoordinates> {
        override fun createFromParcel(parcel: Parcel): GeoCoordinates = GeoCoordinates(parcel)

        override fun newArray(size: Int): Array<GeoCoordinates?> = arrayOfNulls(size)
    }
}
