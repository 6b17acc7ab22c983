/*
 * Outer wrapper of a nested code, data and attributes model. Each level passes parcelling inward,
 * so the parcel carries only the code and state strings and no bytes of this class's own.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import android.os.Parcel
import android.os.Parcelable

class ChocoAuthCode(val data: ChocoAuthCodeData): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChocoAuthCode> {
        override fun createFromParcel(parcel: Parcel): ChocoAuthCode {
            return ChocoAuthCode(ChocoAuthCodeData.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ChocoAuthCode?> {
            return arrayOfNulls(size)
        }
    }

}
