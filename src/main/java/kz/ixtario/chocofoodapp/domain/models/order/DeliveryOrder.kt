/*
 * Models a delivery order that Gson fills from snake_case JSON keys. It holds pickup and drop-off
 * coordinates, ETA values and an optional courier, and it can be passed between Android components
 * as a Parcelable. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them. The nested courier is preceded by an int flag so that a null courier survives the
 * round trip.
 */
package kz.ixtario.chocofoodapp.domain.models.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryOrder(
    val status: DeliveryOrderStatus,
    @SerializedName("latitude_from")
    val latitudeFrom: Double,
    @SerializedName("longitude_from")
    val longitudeFrom: Double,
    @SerializedName("latitude_to")
    val latitudeTo: Double,
    @SerializedName("longitude_to")
    val longitudeTo: Double,
    @SerializedName("estimated_at_client")
    val estimatedAtClient: String?,
    @SerializedName("eta_remaining")
    val etaRemaining: Double,
    @SerializedName("eta_overall")
    val etaOverall: Double,
    val courier: DeliveryOrderCourier?
) : Parcelable {

    /**
     * True only for status codes in 201..500, which covers ACCEPTED through COMPLETED. For
     * example, SHOULD_BE_REASSIGNED (200) and CANCELLED (501) both give false.
     */
    val isDelivering: Boolean
        get() = (201..500).contains(status.code)

    /**
     * The status is restored from its enum name through valueOf, which throws if no constant has
     * that name.
     */
    constructor(parcel: Parcel) : this(
        DeliveryOrderStatus.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt().let { if (it == 0) null else DeliveryOrderCourier.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeDouble(latitudeFrom)
        parcel.writeDouble(longitudeFrom)
        parcel.writeDouble(latitudeTo)
        parcel.writeDouble(longitudeTo)
        parcel.writeString(estimatedAtClient)
        parcel.writeDouble(etaRemaining)
        parcel.writeDouble(etaOverall)
        // A flag of 1 means the courier's fields follow and 0 means there is no courier, which
        // matches the read side.
        courier?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOrder> {
        override fun createFromParcel(parcel: Parcel): DeliveryOrder {
            return DeliveryOrder(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryOrder?> {
            return arrayOfNulls(size)
        }
    }
}
