/*
 * Holds a courier's id, display title, phone and current coordinates. Gson reads these from JSON,
 * taking the title from full_title, and they are carried inside a DeliveryOrder parcel. Reading
 * mirrors writing field by field: an int, then two strings, then two doubles.
 */
package kz.ixtario.chocofoodapp.domain.models.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryOrderCourier(
    val id: Int,
    @SerializedName("full_title")
    val title: String,
    val phone: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
) : Parcelable {
    /**
     * Both strings are asserted non-null with !!, so a parcel holding a null title or phone throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(phone)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOrderCourier> {
        override fun createFromParcel(parcel: Parcel): DeliveryOrderCourier {
            return DeliveryOrderCourier(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryOrderCourier?> {
            return arrayOfNulls(size)
        }
    }
}
