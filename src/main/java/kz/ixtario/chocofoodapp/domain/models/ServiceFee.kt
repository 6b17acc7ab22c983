/*
 * Describes a fee parsed by Gson, with nullable flags for VD and OD delivery. getAmountByCity
 * turns the stored amount into an integer charge for a restaurant. The Parcelable methods let the
 * fee move between Android components. writeToParcel and createFromParcel must keep the same field
 * order and presence flags, because the parcel holds no field names.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant

data class ServiceFee(val id:Int?,
                      val title: String?,
                      val description: String?,
                      var amount:Double?,
                      @SerializedName("is_enabled_for_vd")val isEnabledForVd:Boolean?,
                      @SerializedName("is_enabled_for_od")val isEnabledForOd:Boolean?): Parcelable {

    /**
     * Returns 0 when the restaurant or its deliveringType is null. For VD restaurants, only an
     * explicit false in isEnabledForVd zeroes the fee, and null counts as enabled. Otherwise
     * amount is truncated, so 249.9 becomes 249, and a null amount gives 0.
     */
    fun getAmountByCity(complexRestaurant: ComplexRestaurant?): Int {
        val deliveringType = complexRestaurant?.restaurant?.deliveringType ?: return 0
        // A deliveringType that matches no DeliveringType constant is charged like any non-VD type.
        return if (Restaurant.DeliveringType.values().firstOrNull { it.name == deliveringType } == Restaurant.DeliveringType.VD) {
            if (isEnabledForVd == false) 0
            else amount?.toInt() ?: 0
        } else amount?.toInt() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the mutable amount property to non-null
        // below.
        val amount = this.amount
        with(parcel) {
            // Nullable fields are written as 0 for null, or as 1 followed by the value. Booleans
            // are written as 1 or 0.
            if (id == null) writeInt(0)
            else{
                writeInt(1)
                writeInt(id)
            }
            writeString(title)
            writeString(description)
            if (amount == null) writeInt(0)
            else{
                writeInt(1)
                writeDouble(amount)
            }
            if (isEnabledForVd == null) writeInt(0)
            else{
                writeInt(1)
                writeInt(if (isEnabledForVd) 1 else 0)
            }
            if (isEnabledForOd == null) writeInt(0)
            else{
                writeInt(1)
                writeInt(if (isEnabledForOd) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * It is named CREATOR so Android's Parcelable lookup can find it.
     */
    companion object CREATOR : Parcelable.Creator<ServiceFee> {
        override fun createFromParcel(parcel: Parcel): ServiceFee {
            // Each nullable value is preceded by a presence flag (0 = null)
            return ServiceFee(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ServiceFee?> {
            return arrayOfNulls(size)
        }
    }
}
