/*
 * Holds an optional balance, client flag and FreedomCashback, parsed from JSON and carried as a
 * Parcelable inside FreedomData. Every field is nullable, so each is written as a 0 or 1 presence
 * flag followed, when the flag is 1, by its value. The nested cashback appends its own
 * flag-prefixed fields.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FreedomDataAttributes(
    @SerializedName("balance")
    val balance: Int?,
    @SerializedName("is_client")
    val isClient: Boolean?,
    @SerializedName("cashback")
    val freedomCashback: FreedomCashback?
) : Parcelable {
    /**
     * For example, balance 500, isClient null and no cashback are written and read back as the
     * ints 1, 500, 0, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) FreedomCashback.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balance)
        }
        if (isClient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isClient is stored as an int, 1 for true and 0 for false, and is read back as true
            // for any nonzero value.
            parcel.writeInt(if (isClient) 1 else 0)
        }
        if (freedomCashback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            freedomCashback.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreedomDataAttributes> {
        override fun createFromParcel(parcel: Parcel): FreedomDataAttributes {
            return FreedomDataAttributes(parcel)
        }

        override fun newArray(size: Int): Array<FreedomDataAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
