/*
 * Carries one checkout order's delivery address, payment choices and sums between Android
 * components as a Parcelable. The secondary constructor reads values back in exactly the order
 * writeToParcel writes them. Any property that is added, removed or reordered must therefore
 * change in both places together. Nullable lists and Ints go out as a 0/1 presence flag followed
 * by the data, and Booleans go out as 1 or 0. The four body properties sit outside the primary
 * constructor, so equals, hashCode, copy and toString ignore them.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import kz.ixtario.chocofoodapp.core.payment_provider.Provider

/**
 * Every property has a default, so an empty instance can be built and then filled field by field;
 * paymentData is a val whose map is changed in place.
 */
data class OrderingItem(
    var restaurantTitle: String? = null,
    var restaurantSlug: String? = null,
    var phone: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var delivery_price: Int = 0,
    var dishes_price: String? = null,
    var orderItemsList: List<OrderItem>? = null,
    var paymentType: String? = null,
    var addressId: Int = 0,
    var useBalance: Boolean = false,
    var deliveryKind: String? = null,
    var name: String? = null,
    var username: String? = null,
    var street: String? = null,
    var building: String? = null,
    var apartment: String? = null,
    var entrance: String? = null,
    var floor: String? = null,
    var comment: String? = null,
    var cardCrypto: String? = null,
    var cardSaveBoolean: String? = null,
    var totalSum: Int = 0,
    var privateHouse: Boolean = false,
    var addressComentary: String? = null,
    var moderateAddress: Boolean = false,
    var paymentProvider: Provider? = null,
    val paymentData: HashMap<String, String> = hashMapOf(),
    var promocode: String? = null,
    var charityAmount: Int? = null,
    var charityPercent: Int? = null,
    var freedomCashbackAmount: Int? = null,
) : Parcelable {

    /**
     * The MVP checkout's fields, not parcelled: the restaurant's surge and cashless (1) flags, the
     * sum cash is paid with and a saved card's token.
     */
    var isSurged: Boolean = false
    var cashless: Int = 0
    var changeFrom: Int = 0
    var cardToken: String? = null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count follows the presence flag. A two-item list arrives as 1, 2, then each
            // item's own data, which OrderItem.CREATOR consumes in turn.
            val itemCount = parcel.readInt()
            ArrayList<OrderItem>(itemCount).apply {
                for (i in 0 until itemCount) {
                    add(OrderItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readValue(OrderingItem::class.java.classLoader) as Provider?,
        parcel.readInt().let { size ->
            // Keys and values are stored as read, including nulls
            @Suppress("UNCHECKED_CAST")
            (HashMap<String?, String?>(size).apply {
                // Each entry is a key followed by its value, and size is the count writeToParcel
                // put before the pairs.
                repeat(size) {
                    put(parcel.readString(), parcel.readString())
                }
            } as HashMap<String, String>)
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * The read order in the secondary constructor mirrors every write here, so the two must stay
     * in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantTitle)
        parcel.writeString(restaurantSlug)
        parcel.writeString(phone)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeInt(delivery_price)
        parcel.writeString(dishes_price)
        // A null list writes only 0, while an empty list writes 1 then 0 and reads back as an
        // empty ArrayList, so null and empty stay distinct.
        if (orderItemsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItemsList!!.size)
            orderItemsList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(paymentType)
        parcel.writeInt(addressId)
        parcel.writeInt(if (useBalance) 1 else 0)
        parcel.writeString(deliveryKind)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(street)
        parcel.writeString(building)
        parcel.writeString(apartment)
        parcel.writeString(entrance)
        parcel.writeString(floor)
        parcel.writeString(comment)
        parcel.writeString(cardCrypto)
        parcel.writeString(cardSaveBoolean)
        parcel.writeInt(totalSum)
        parcel.writeInt(if (privateHouse) 1 else 0)
        parcel.writeString(addressComentary)
        parcel.writeInt(if (moderateAddress) 1 else 0)
        // writeValue stores a type tag with the value, which lets readValue rebuild the Provider
        // or null using this class's loader.
        parcel.writeValue(paymentProvider)
        // HashMap iteration order is not fixed, but the reader rebuilds the map by key, so the
        // order of pairs does not matter.
        parcel.writeInt(paymentData.size)
        paymentData.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(promocode)
        // A zero here is not the same as null. charityAmount = 0 writes 1, 0 and reads back as 0,
        // while null writes only 0 and reads back as null.
        if (charityAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charityAmount!!)
        }
        if (charityPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charityPercent!!)
        }
        if (freedomCashbackAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freedomCashbackAmount!!)
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to unparcel instances, and newArray
     * supplies null-filled typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<OrderingItem> {
        override fun createFromParcel(parcel: Parcel): OrderingItem {
            return OrderingItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderingItem?> {
            return arrayOfNulls(size)
        }
    }
}
