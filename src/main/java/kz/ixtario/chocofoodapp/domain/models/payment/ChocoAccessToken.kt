/*
 * Holds two token strings that Gson maps from access_token and django_token. Parcelling writes and
 * reads them in that same order.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ChocoAccessToken(
    @field:SerializedName("access_token") val accessToken: String,
    @field:SerializedName("django_token") val djangoToken: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(djangoToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChocoAccessToken> {
        override fun createFromParcel(parcel: Parcel): ChocoAccessToken {
            // The constructor parameters are non-null, so a null is never written, and a parcel
            // missing either string throws here.
            return ChocoAccessToken(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChocoAccessToken?> {
            return arrayOfNulls(size)
        }
    }

}
