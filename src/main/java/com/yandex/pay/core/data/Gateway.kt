/*
 * Wraps a gateway string in an inline class that parcels as that single string; the private
 * constructor is reached only through from or CREATOR.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class Gateway private constructor(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmStatic
        public fun from(value: String) = Gateway(value)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Gateway> {
            // Reads back the one string that writeToParcel wrote, so both sides must stay in step.
            override fun createFromParcel(parcel: Parcel) =
                Gateway(parcel.readString())

            override fun newArray(size: Int): Array<Gateway?> {
                return arrayOfNulls(size)
            }
        }
    }
}
