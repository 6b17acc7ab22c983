/*
 * Middle level of the auth code model. It adds nothing to the parcel and passes both reads and
 * writes straight to its attributes.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

class ChocoAuthCodeData(val attributes: ChocoAuthCodeAttributes) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChocoAuthCodeData> {
        override fun createFromParcel(parcel: Parcel): ChocoAuthCodeData {
            // Calling the attributes' creator directly reads the same flat strings that
            // writeToParcel handed down to it.
            return ChocoAuthCodeData(ChocoAuthCodeAttributes.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ChocoAuthCodeData?> {
            return arrayOfNulls(size)
        }
    }

}
