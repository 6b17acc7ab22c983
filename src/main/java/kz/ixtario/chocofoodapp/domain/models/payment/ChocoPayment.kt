/*
 * A stateless payment choice whose icon and both titles come from fixed resources. It is parcelled
 * as one int marker and restored as the same singleton.
 */
package kz.ixtario.chocofoodapp.domain.models.payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kz.ixtario.chocofoodapp.R

object ChocoPayment : Payment(), Parcelable {

    override fun getIcon(): Int {
        return R.drawable.ic_choco
    }

    override fun getTitleShort(context: Context): String {
        return context.getString(R.string.text_rahmet_payment)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.text_rahmet_payment)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The singleton has no state; only a marker value is written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ChocoPayment> = object : Parcelable.Creator<ChocoPayment> {
        override fun createFromParcel(parcel: Parcel): ChocoPayment {
            // Consuming the marker keeps the parcel position aligned for anything read after it.
            parcel.readInt()
            return ChocoPayment
        }

        override fun newArray(size: Int): Array<ChocoPayment?> {
            return arrayOfNulls(size)
        }
    }
}
