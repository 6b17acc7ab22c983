/*
 * Models an order-creation response that Gson fills from JSON and that can travel through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must mirror each other exactly: two
 * ints, two strings, then the rahmet and 3-D Secure children, each preceded by a presence int.
 * Each child writes itself through its own writeToParcel and is read back through the creator from
 * parcelableCreator. Adding, removing or reordering a field means editing both sides together, or
 * every later value is misread.
 */
package kz.ixtario.chocofoodapp.domain.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderCreateResponseItems(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("transaction_error")
    var transaction_error: String? = null,
    @SerializedName("payment_process_url")
    var paymentProcessUrl: String? = null,
    @SerializedName("rahmet")
    var rahmet: OrderDetailResponseItem.Rahmet? = null,
    @SerializedName("secure3d_data")
    var secure3D: OrderDetailResponseItem.Secure3dData? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(code)
        parcel.writeString(transaction_error)
        parcel.writeString(paymentProcessUrl)
        // Nullable children are written as a presence flag followed by their contents
        val rahmet = this.rahmet
        if (rahmet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rahmet.writeToParcel(parcel, flags)
        }
        val secure3D = this.secure3D
        if (secure3D == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secure3D.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCreateResponseItems> {
        override fun createFromParcel(parcel: Parcel): OrderCreateResponseItems {
            // Arguments are read in the order they were written. The rahmet flag is tested against
            // 0 and the secure3D flag against non-zero, but both follow the same rule: any
            // non-zero flag means the child's bytes follow.
            return OrderCreateResponseItems(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else parcelableCreator<OrderDetailResponseItem.Rahmet>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<OrderDetailResponseItem.Secure3dData>().createFromParcel(parcel)
                else null
            )
        }

        override fun newArray(size: Int): Array<OrderCreateResponseItems?> {
            return arrayOfNulls(size)
        }
    }
}
