/*
 * Describes a merchant by id, name and URL, parcels those three in a fixed order, and converts to
 * the cross-platform Merchant model, which takes only the id string and the name.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.xplat.yandex.pay.Merchant as XplatMerchant

internal class Merchant private constructor(
    internal val id: MerchantId,
    internal val name: String,
    internal val url: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id goes first through its own writeToParcel, then name and url; createFromParcel
        // reads them back in this same order.
        id.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    internal val xplat: XplatMerchant
        get() = XplatMerchant(id.value, name)

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Merchant> {
            override fun createFromParcel(parcel: Parcel): Merchant =
                Merchant(
                    MerchantId.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Merchant?> = arrayOfNulls(size)
        }
    }
}
