package com.yandex.pay.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.yandex.xplat.yandex.pay.OrderItem as XplatOrderItem

/**
 * An item of the order.
 *
 * @property label Order item label.
 * @property amount Price of the order item.
 * @property type Order item type.
 * @property quantity Order item quantity.
 */
@Parcelize
public class OrderItem internal constructor(
    internal val label: String,
    internal val amount: Amount,
    internal val type: OrderItemType? = null,
    internal val quantity: OrderItemQuantity? = null,
) : Parcelable {
    /**
     * Built anew on each read, so it reflects the current fields; a null type or quantity is
     * passed through as null rather than defaulted.
     */
    internal val xplat: XplatOrderItem get() =
        XplatOrderItem(label, amount.xplat, type?.xplat, quantity?.xplat)
}
