/*
 * Innermost level of the auth code model, holding a required code and an optional state.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

class ChocoAuthCodeAttributes(
    val code: String,
    val state: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChocoAuthCodeAttributes> {
        override fun createFromParcel(parcel: Parcel): ChocoAuthCodeAttributes {
            // The read order must match writeToParcel. The code is forced non-null, while a null
            // state is written and read back as null.
            return ChocoAuthCodeAttributes(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ChocoAuthCodeAttributes?> {
            return arrayOfNulls(size)
        }
    }

}
