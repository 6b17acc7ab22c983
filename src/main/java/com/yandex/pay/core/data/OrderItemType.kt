/*
 * Lists order item kinds and maps each one to its same-named cross-platform order item type.
 */
package com.yandex.pay.core.data

import com.yandex.xplat.yandex.pay.OrderItemTypes as XplatOrderItemType

public enum class OrderItemType {
    Pickup,
    Shipping,
    Discount,
    Promocode;

    /**
     * Exhaustive when: adding a constant fails compilation until it is mapped here.
     */
    internal val xplat: XplatOrderItemType get() = when (this) {
        Pickup -> XplatOrderItemType.Pickup
        Shipping -> XplatOrderItemType.Shipping
        Discount -> XplatOrderItemType.Discount
        Promocode -> XplatOrderItemType.Promocode
    }
}
