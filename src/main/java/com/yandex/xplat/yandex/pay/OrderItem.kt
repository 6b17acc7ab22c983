/*
 * Serializes one order line: label and amount are always written, while type (as its upper-case
 * name) and quantity go through the IfPresent puts, which get null when unset.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

open class OrderItem(
    private val label: String,
    private val amount: String,
    private val type: OrderItemTypes?,
    private val quantity: OrderItemQuantity?
) {
    open fun toMapJSONItem(): MapJSONItem =
        MapJSONItem()
            .putString("label", label)
            .putString("amount", amount)
            .putStringIfPresent("type", type?.let { type -> orderItemTypeToString(type) })
            .putIfPresent("quantity", quantity?.toMapJSONItem())
}
