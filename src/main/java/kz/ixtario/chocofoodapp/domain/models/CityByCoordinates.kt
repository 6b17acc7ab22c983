/*
 * Holds the city found for a point, parcelled by hand. The optional fee is stored after a presence
 * flag and written inline.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The delivery city a point lies in, with the service fee charged there.
 */
data class CityByCoordinates(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("service_fee")
    val serviceFee: ServiceFee? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // Presence flag first, then the fee when there is one
        if (serviceFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The fee is written inline through its own writeToParcel, without class information,
            // so the reader must call ServiceFee.createFromParcel directly at the same position.
            serviceFee.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CityByCoordinates> {
        override fun createFromParcel(parcel: Parcel): CityByCoordinates {
            // The reads follow the write order: id, title, then the flag. For example, a city with
            // a fee reads 1 and then the fee fields, and one without a fee reads 0 and gets null.
            return CityByCoordinates(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ServiceFee.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CityByCoordinates?> = arrayOfNulls(size)
    }
}
