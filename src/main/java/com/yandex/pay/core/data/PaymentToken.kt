/*
 * Wraps a payment token string as a Parcelable whose equality, hash code and toString all come
 * from the wrapped value, so two tokens with the same text are equal.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable

class PaymentToken private constructor(
    val value: String
) : Parcelable {

    /**
     * Returns the raw token text, so logging or string templates print the token itself.
     */
    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        return other is PaymentToken && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentToken> = Creator()

        @JvmSynthetic
        fun from(value: String) = PaymentToken(value)
    }

    class Creator : Parcelable.Creator<PaymentToken> {

        /**
         * Reads back the single string that writeToParcel wrote; a null string throws through !!.
         */
        override fun createFromParcel(source: Parcel): PaymentToken = PaymentToken(
            value = source.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentToken?> = arrayOfNulls(size)
    }
}
