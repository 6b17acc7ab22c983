/*
 * Represents cash as a stateless payment choice whose icon and titles come from fixed resources.
 * It is parcelled as one int marker so it can travel in bundles with the other payment types.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kz.ixtario.chocofoodapp.R

object CashPayment : Payment(), Parcelable {

    override fun getIcon(): Int {
        return R.drawable.ic_cash
    }

    override fun getTitleShort(context: Context): String {
        return context.getString(R.string.text_cash)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.text_cash)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The singleton has no state; only a marker value is written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CashPayment> = object : Parcelable.Creator<CashPayment> {
        override fun createFromParcel(parcel: Parcel): CashPayment {
            // The marker is read and dropped so the parcel position stays aligned for later reads.
            parcel.readInt()
            // Returning the singleton keeps identity checks against CashPayment true after
            // unparcelling.
            return CashPayment
        }

        override fun newArray(size: Int): Array<CashPayment?> {
            return arrayOfNulls(size)
        }
    }
}
