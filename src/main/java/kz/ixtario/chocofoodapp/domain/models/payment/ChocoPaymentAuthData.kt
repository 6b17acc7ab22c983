/*
 * Carries a client id, a redirect URI and an optional state. Gson maps the first two from the
 * client_id and redirect_uri keys and maps state by its field name.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ChocoPaymentAuthData(
    @field:SerializedName("client_id") val clientID: Int,
    @field:SerializedName("redirect_uri") val redirectUri: String,
    val state: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(clientID)
        parcel.writeString(redirectUri)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChocoPaymentAuthData> {
        override fun createFromParcel(parcel: Parcel): ChocoPaymentAuthData {
            // Reads an int and then two strings, matching the write order. redirectUri is forced
            // non-null, and state may come back null.
            return ChocoPaymentAuthData(parcel.readInt(), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ChocoPaymentAuthData?> {
            return arrayOfNulls(size)
        }
    }

}
