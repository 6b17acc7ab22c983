/*
 * Holds a gateway merchant identifier as an inline String wrapper whose parcel form is just the
 * string; construction goes through from or the parcel CREATOR because the constructor is private.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class GatewayMerchantID private constructor(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmStatic
        public fun from(value: String) = GatewayMerchantID(value)

        @JvmField
        val CREATOR = object : Parcelable.Creator<GatewayMerchantID> {
            // Mirrors writeToParcel: one string written, one string read.
            override fun createFromParcel(parcel: Parcel) =
                GatewayMerchantID(parcel.readString())

            override fun newArray(size: Int): Array<GatewayMerchantID?> {
                return arrayOfNulls(size)
            }
        }
    }
}
