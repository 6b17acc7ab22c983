/*
 * Models a payment-status reply read by Gson, with snake_case keys mapped through SerializedName,
 * and makes it Parcelable so it can pass between Android components. The bill may arrive either in
 * the bills list or as a single body, and responseBill and responseBody choose between them.
 * writeToParcel and the Parcel constructor share one layout: each nullable non-string field is
 * preceded by an int flag, 0 for null and 1 for present, while type and errorMessage are written
 * as plain strings. Any change to one side must be mirrored in the other.
 */
package kz.ixtario.chocofoodapp.domain.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderPaymentStatusResponse (
    val type: String?,
    @SerializedName("order_id")
    val orderId: Int?,
    val status: PaymentStatus?,
    val bills: List<Bill>?,
    val body: Bill?,
    @SerializedName("error_msg")
    val errorMessage: String?,
): Parcelable {
    /**
     * Falls back to body's responseBody when bills is null or empty, or when the first bill's
     * responseBody is null.
     */
    val responseBody: BillResponseBody?
            get() = bills?.firstOrNull()?.responseBody ?: body?.responseBody
    /**
     * Unlike responseBody, a first bill is returned even if its responseBody is null; body is used
     * only when bills is null or empty.
     */
    val responseBill: Bill?
            get() = bills?.firstOrNull() ?: body
    /**
     * The constructor argument is not kept as a property; Gson maps JSON strings to constants
     * through the SerializedName annotations.
     */
    enum class PaymentStatus(type: String) {
        @SerializedName("payment_success") SUCCESS("payment_success"),
        @SerializedName("payment_waiting") WAITING("payment_waiting"),
        @SerializedName("payment_failed") FAILED("payment_failed"),
        @SerializedName("payment_request") REQUEST("payment_request")
    }
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null
            else parcel.readInt()
        },
        parcel.readInt().let {
            // Status travels as the constant's name, and valueOf throws if the name matches no
            // constant.
            if (it == 0) null
            else PaymentStatus.valueOf(parcel.readString()!!)
        },
        parcel.readInt().let {
            if (it == 0) null
            else mutableListOf<Bill>().apply {
                // Reads the list length, then that many Bill entries through Bill's creator, whose
                // read order must match Bill.writeToParcel.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<Bill>().createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null
            else parcelableCreator<Bill>().createFromParcel(parcel)
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Example: an orderId of 42 is written as 1 then 42, while a null orderId is written as a
        // single 0.
        if (orderId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        if (bills == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(bills.size)
            bills.forEach { it.writeToParcel(parcel, flags) }
        }
        if (body == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            body.writeToParcel(parcel, flags)
        }
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPaymentStatusResponse> {
        override fun createFromParcel(parcel: Parcel): OrderPaymentStatusResponse {
            return OrderPaymentStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderPaymentStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
