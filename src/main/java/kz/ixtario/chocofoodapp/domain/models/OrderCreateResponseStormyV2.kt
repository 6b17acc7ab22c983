/*
 * Models a create-order response with an id, status, payment gate, an optional result and optional
 * 3-D Secure data, filled by Gson and passable as a Parcel. status and result have no
 * @SerializedName, so Gson matches them to JSON keys by property name.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderCreateResponseStormyV2(
    @SerializedName("id")
    var id: Int = 0,
    val status: String?,
    @SerializedName("payment_gate")
    val paymentGate: String?,
    val result: OrderCreateResponseResultStormyV2?,
    @SerializedName("secure3d_data")
    val secure3D: OrderDetailResponseItem.Secure3dData? = null
) : Parcelable {

    /**
     * Write order is id, status, paymentGate, a flagged result, then the 3-D Secure data;
     * createFromParcel reads in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(status)
        parcel.writeString(paymentGate)
        // Nullable result is written as a presence flag followed by its contents
        val result = this.result
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        // Unlike result, the 3-D Secure object is written with writeParcelable, which records its
        // class along with its contents or marks null. The read side must therefore use
        // readParcelable, not a flag and a creator.
        parcel.writeParcelable(secure3D, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderCreateResponseStormyV2> {
        override fun createFromParcel(parcel: Parcel): OrderCreateResponseStormyV2 {
            return OrderCreateResponseStormyV2(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else OrderCreateResponseResultStormyV2.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(OrderDetailResponseItem.Secure3dData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<OrderCreateResponseStormyV2?> {
            return arrayOfNulls(size)
        }
    }
}
