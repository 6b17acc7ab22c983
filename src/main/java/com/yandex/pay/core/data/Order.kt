/*
 * Models an order with an id, an amount, an optional label and an optional item list, parcels them
 * with a hand-written layout, and converts to the cross-platform Order with an OrderTotal built
 * from amount and label.
 */
package com.yandex.pay.core.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.yandex.xplat.yandex.pay.OrderTotal
import com.yandex.xplat.yandex.pay.Order as XplatOrder

class Order private constructor(
    internal val id: OrderID,
    internal val amount: Amount,
    internal val label: String? = null,
    internal val items: List<OrderItem>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        amount.writeToParcel(parcel, flags)
        parcel.writeString(label)
        // A flag int records whether items exist, so null stays distinct from an empty list: with
        // two items the layout after the label is 1, 2, item, item, and with null it is just 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }

    internal val xplat: XplatOrder
        get() {
            // A null item list becomes an empty mutable list here, so the cross-platform order
            // cannot tell null from empty.
            val xplatItems = items?.map { it.xplat }?.toMutableList() ?: mutableListOf()
            return XplatOrder(
                id.value,
                OrderTotal(amount.xplat, label),
                xplatItems
            )
        }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                // Fields are read in exactly the order writeToParcel wrote them, and a change to
                // one side must be made to the other.
                val id = parcelableCreator<OrderID>().createFromParcel(parcel)
                val amount = parcelableCreator<Amount>().createFromParcel(parcel)
                val label = parcel.readString()
                val items = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val listItems = ArrayList<OrderItem>(size)
                    for (i in 0 until size) {
                        listItems += parcelableCreator<OrderItem>().createFromParcel(parcel)
                    }
                    listItems
                }
                return Order(id, amount, label, items)
            }

            override fun newArray(size: Int) = arrayOfNulls<Order>(size)
        }
    }
}
