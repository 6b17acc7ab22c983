/*
 * Delivery window whose bounds Gson fills from the low_min and upper_min JSON keys. Both bounds
 * are nullable strings, and the class is also Parcelable so it can be passed between Android
 * components.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeliveryTime(
    @SerializedName("low_min") val lowMin: String?,
    @SerializedName("upper_min") val upperMin: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * lowMin is written before upperMin to match the read order in createFromParcel. Swapping only
     * one side would silently exchange the two bounds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(lowMin)
            writeString(upperMin)
        }
    }

    class Creator : Parcelable.Creator<DeliveryTime> {
        override fun createFromParcel(parcel: Parcel): DeliveryTime {
            with(parcel) {
                return DeliveryTime(
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<DeliveryTime?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTime> = Creator()
    }
}
