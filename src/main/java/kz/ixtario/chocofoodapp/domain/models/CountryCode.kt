/*
 * Holds a country code with a mask and flag data, parcelled by hand through the companion CREATOR.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

class CountryCode() : Parcelable {

    var code: String? = ""

    var mask: String? = ""

    var flag: String? = null

    /**
     * An int with default 0, written with writeInt so it is never null.
     */
    var flagDrawable = 0

    /**
     * The parcel order is code, flag, flagDrawable, mask, not declaration order; reading and
     * writing must keep it matched.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        flag = parcel.readString()
        flagDrawable = parcel.readInt()
        mask = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(flag)
        parcel.writeInt(flagDrawable)
        parcel.writeString(mask)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryCode> {
        override fun createFromParcel(parcel: Parcel): CountryCode {
            return CountryCode(parcel)
        }

        override fun newArray(size: Int): Array<CountryCode?> {
            return arrayOfNulls(size)
        }
    }

}
