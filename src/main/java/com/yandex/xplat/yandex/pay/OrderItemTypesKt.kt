/*
 * Maps each order item kind to the upper-case string written into order JSON; the when has no
 * else, so every new entry needs its own branch.
 */
@file:JvmName("OrderItemTypesKt")

package com.yandex.xplat.yandex.pay

fun orderItemTypeToString(value: OrderItemTypes): String {
    return when (value) {
        OrderItemTypes.Pickup -> "PICKUP"
        OrderItemTypes.Shipping -> "SHIPPING"
        OrderItemTypes.Discount -> "DISCOUNT"
        OrderItemTypes.Promocode -> "PROMOCODE"
    }
}
