/*
 * Wraps a merchant id string as an inline class that parcels as one string; Merchant embeds it by
 * calling writeToParcel and CREATOR directly.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class MerchantId private constructor(val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    companion object {
        @JvmStatic
        public fun from(value: String) = MerchantId(value)

        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantId> {
            override fun createFromParcel(parcel: Parcel) =
                MerchantId(parcel.readString())

            override fun newArray(size: Int): Array<MerchantId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
