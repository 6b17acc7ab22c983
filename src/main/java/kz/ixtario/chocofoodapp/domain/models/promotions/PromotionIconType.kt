/*
 * Lists the promotion icon kinds. Gson maps the JSON strings through SerializedName, while parcels
 * store the constant's name.
 */
package kz.ixtario.chocofoodapp.domain.models.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class PromotionIconType (val value: String): Parcelable {
    @SerializedName("discount")
    DISCOUNT("discount"),
    @SerializedName("gift")
    GIFT("gift"),
    @SerializedName("free_delivery")
    FREE_DELIVERY("free_delivery");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionIconType> {
        override fun createFromParcel(parcel: Parcel): PromotionIconType {
            // valueOf rebuilds the constant from the name written by writeToParcel. A name that
            // matches none of the three constants throws IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PromotionIconType?> {
            return arrayOfNulls(size)
        }
    }
}
