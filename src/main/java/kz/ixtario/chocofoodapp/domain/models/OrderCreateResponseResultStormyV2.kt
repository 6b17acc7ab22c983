/*
 * Holds the payment id, order id and order code of a create-order result, parceled as three ints.
 * The parcel carries no field names, so writeToParcel and createFromParcel must keep the order
 * paymentId, orderId, orderCode; swapping two would silently exchange values.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderCreateResponseResultStormyV2(
    @SerializedName("payment_id") val paymentId: Int,
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("order_code") val orderCode: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentId)
        parcel.writeInt(orderId)
        parcel.writeInt(orderCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCreateResponseResultStormyV2> {
        override fun createFromParcel(parcel: Parcel): OrderCreateResponseResultStormyV2 {
            return OrderCreateResponseResultStormyV2(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderCreateResponseResultStormyV2?> {
            return arrayOfNulls(size)
        }
    }
}
