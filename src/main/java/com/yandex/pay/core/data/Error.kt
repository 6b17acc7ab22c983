/*
 * Carries a ValidationResult through a Parcel by writing only the enum constant's name.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

class Error(val code: ValidationResult) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel maps this name back with valueOf, so renaming a constant makes
        // previously written names fail to parse.
        parcel.writeString(code.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error =
                Error(ValidationResult.valueOf(parcel.readString()))

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }
}
