/*
 * Models a restaurant entry in a collection listing. It combines the delivery tariff, delivery
 * cost and time ranges, restaurant details and a paging total, and Gson fills these through the
 * serialized names. The helper getters turn the nested blocks into display strings and prices, and
 * the order-price lookups pick a tariff condition by its order minimum. Parcelable support writes
 * each field in a fixed order, and the parcel constructor reads them back in that same order, so
 * both sides must change together.
 */
package kz.ixtario.chocofoodapp.domain.models.collections

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.domain.models.restaurant.DeliveryTariff
import kz.ixtario.chocofoodapp.domain.models.restaurant.Restaurant

data class ComplexRestaurant(
    @SerializedName("delivery_tariff")var deliveryTariff:DeliveryTariff=DeliveryTariff(),
    @SerializedName("delivery") var delivery: Delivery = Delivery(),
    @SerializedName("delivery_time") var deliveryTime: DeliveryTime = DeliveryTime(),
    @SerializedName("restaurant") var restaurant: Restaurant= Restaurant(),
    @SerializedName("is_top_restaurant") var isTopRestaurant: Boolean = false,
    override var collectionTitle: String? = "",
    override var megaCollection: String ="",
    override var typeListing: String = "restaurant",
    override var getTotal: Int = 0
) : CollectionContent, PagingData, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them: first the nested blocks consume
     * their own fields, then come the flag, three strings and the total. Only collectionTitle may
     * come back null; a null megaCollection or typeListing makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        DeliveryTariff.CREATOR.createFromParcel(parcel),
        Delivery.CREATOR.createFromParcel(parcel),
        DeliveryTime.CREATOR.createFromParcel(parcel),
        Restaurant.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()) {
    }

    /**
     * Delivery time range in minutes, parcelled as pk, then the low limit, then the upper limit.
     */
    data class DeliveryTime(
        @SerializedName("pk") var pk: String = "",
        @SerializedName("low_limit_minutes") var lowLimitMinutes: Int = 0,
        @SerializedName("upper_limit_minutes") var upperLimitMinutes: Int = 0
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pk)
            parcel.writeInt(lowLimitMinutes)
            parcel.writeInt(upperLimitMinutes)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeliveryTime> = object : Parcelable.Creator<DeliveryTime> {
                override fun createFromParcel(parcel: Parcel) = DeliveryTime(parcel)

                override fun newArray(size: Int): Array<DeliveryTime?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Cost bounds and a minute range, parcelled as four ints in declaration order.
     */
    data class Delivery(
        @SerializedName("delivery_min_cost") val deliveryMinCost: Int = 0,
        @SerializedName("delivery_max_cost") val deliveryMaxCost: Int = 0,
        @SerializedName("low_limit_minutes") val lowLimitMinutes: Int = 0,
        @SerializedName("upper_limit_minutes") val upperLimitMinutes: Int = 0
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(deliveryMinCost)
            parcel.writeInt(deliveryMaxCost)
            parcel.writeInt(lowLimitMinutes)
            parcel.writeInt(upperLimitMinutes)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Delivery> = object : Parcelable.Creator<Delivery> {
                override fun createFromParcel(parcel: Parcel): Delivery {
                    return Delivery(parcel)
                }

                override fun newArray(size: Int): Array<Delivery?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Formats the deliveryTime range, so limits of 30 and 45 give "30 - 45 м".
     */
    fun getDeliveryLimit(): String {
        return "${deliveryTime.lowLimitMinutes} - ${deliveryTime.upperLimitMinutes} м"
    }

    /**
     * Uses the same format, but takes the delivery block's own minute limits.
     */
    fun getDeliveryLimitList(): String {
        return "${delivery.lowLimitMinutes} - ${delivery.upperLimitMinutes} м"
    }

    fun getDeliveryMinCostList(): Int {
        return delivery.deliveryMinCost
    }

    /**
     * Returns the larger of the delivery block's max cost and the tariff's value, so a smaller
     * value from one source never lowers the result.
     */
    fun getDeliveryMaxCost(): Int {
        return maxOf(delivery.deliveryMaxCost, deliveryTariff.getMaxDeliveryCondition())
    }

    // Delivery cost of the highest tariff condition the order price reaches
    fun getOrderDeliveryPrice(orderPrice: Int): Int {
        // With conditions at minimums 0, 3000 and 5000 costing 500, 200 and 0, an order of 4000
        // keeps 0 and 3000 and returns 200. An order below every minimum, or a tariff with no
        // conditions, gives 0.
        return deliveryTariff.conditions.filter { it.orderMinCost <= orderPrice }.maxByOrNull { it.orderMinCost }?.deliveryCost ?: 0
    }

    /**
     * Smallest order minimum across the tariff conditions, or 0 when there are none.
     */
    fun getOrderMinCost() = deliveryTariff.conditions.minByOrNull { it.orderMinCost }?.orderMinCost ?: 0

    /**
     * The order of these writes is the parcel format and must match the parcel constructor; the
     * boolean is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deliveryTariff.writeToParcel(parcel, flags)
        delivery.writeToParcel(parcel, flags)
        deliveryTime.writeToParcel(parcel, flags)
        restaurant.writeToParcel(parcel, flags)
        parcel.writeInt(if (isTopRestaurant) 1 else 0)
        parcel.writeString(collectionTitle)
        parcel.writeString(megaCollection)
        parcel.writeString(typeListing)
        parcel.writeInt(getTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion acts as the creator and rebuilds instances through the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ComplexRestaurant> {
        override fun createFromParcel(parcel: Parcel): ComplexRestaurant {
            return ComplexRestaurant(parcel)
        }

        override fun newArray(size: Int): Array<ComplexRestaurant?> {
            return arrayOfNulls(size)
        }
    }
}
