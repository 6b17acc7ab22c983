/*
 * Carries an optional cashback amount and percent, mapped from the amount and percent JSON keys
 * and passed between Android components as a Parcelable. Both fields may be null, so each field is
 * written as a flag followed by its value. The reading constructor must consume that sequence in
 * the same order writeToParcel produces it.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreedomCashback(
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("percent")
    val percent: Double?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null amount writes only the 0 flag, so the reader skips the value read and goes
        // straight to the percent flag.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        if (percent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(percent)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreedomCashback> {
        override fun createFromParcel(parcel: Parcel): FreedomCashback {
            return FreedomCashback(parcel)
        }

        override fun newArray(size: Int): Array<FreedomCashback?> {
            return arrayOfNulls(size)
        }
    }
}
