/*
 * Holds a delivery tariff: an id, a title, and a list of conditions that each pair a delivery cost
 * with a minimum order cost. The min and max helpers both sort the shared conditions list in
 * place, so whichever runs last decides the list's order for every later reader. Both types are
 * Parcelable with hand-written field-by-field serialization, and each CREATOR reads fields in
 * exactly the order the matching writeToParcel writes them.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryTariff(
        var pk: String = "",
        var title: String = "",
        var conditions: ArrayList<Condition> = ArrayList()
                         ) : Parcelable {

    // Sorts conditions in place by delivery cost, cheapest first
    fun getMinDeliveryCondition(): Condition {
        // Reorders the shared list, so later reads see it cheapest first; returns
        // a default Condition when conditions is empty.
        conditions.sortBy { it.deliveryCost }
        return conditions.firstOrNull() ?: Condition()
    }

    // Sorts conditions in place by delivery cost, most expensive first
    fun getMaxDeliveryCondition(): Int {
        conditions.sortByDescending { it.deliveryCost }
        // Returns only the highest cost, or 0 when the list is empty, and leaves the list
        // descending, undoing any earlier cheapest-first sort.
        return conditions.firstOrNull()?.deliveryCost ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pk)
        parcel.writeString(title)
        // The count goes before the elements so createFromParcel knows how many Conditions to read
        // back; the order pk, title, count, conditions must stay identical on both sides.
        parcel.writeInt(conditions.size)
        conditions.forEach { it.writeToParcel(parcel, flags) }
    }

    data class Condition(
            @SerializedName("delivery_cost")
            var deliveryCost: Int = 0,
            @SerializedName("order_min_cost")
            var orderMinCost: Int = 0
                        ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(deliveryCost)
            parcel.writeInt(orderMinCost)
        }

        companion object CREATOR : Parcelable.Creator<Condition> {
            override fun createFromParcel(parcel: Parcel): Condition {
                // Kotlin evaluates arguments left to right, so the first int read becomes
                // deliveryCost, matching the write order in writeToParcel.
                return Condition(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Condition?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTariff> {
        override fun createFromParcel(parcel: Parcel): DeliveryTariff {
            // Throws if a null string was written, which writeToParcel avoids because pk and title
            // are non-null Strings.
            val pk = parcel.readString()!!
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<Condition>(size)
            // Each Condition is read with its own creator; there is no per-item marker, so a
            // mismatch in Condition's field order would shift every following read.
            repeat(size) { list.add(Condition.createFromParcel(parcel)) }
            return DeliveryTariff(pk, title, list)
        }

        override fun newArray(size: Int): Array<DeliveryTariff?> {
            return arrayOfNulls(size)
        }
    }
}
