/*
 * Kinds an order line can have; orderItemTypeToString gives each its upper-case wire name.
 */
package com.yandex.xplat.yandex.pay

@Suppress("EnumEntryName")
enum class OrderItemTypes {
    Pickup,
    Shipping,
    Discount,
    Promocode,
}
