/*
 * Serializes an order into a MapJSONItem with its id, its total and, when the order has any lines,
 * an array of each OrderItem's own map.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.ArrayJSONItem
import com.yandex.xplat.common.MapJSONItem

open class Order(private val id: String, private val total: OrderTotal, private val items: List<OrderItem>) {
    open fun toMapJSONItem(): MapJSONItem {
        // With an empty list, null is passed to putIfPresent, so no empty "items" array is
        // written.
        val orderItemsJSONItem = if (items.size > 0) {
            ArrayJSONItem(items.map { item -> item.toMapJSONItem() }.toMutableList())
        } else {
            null
        }

        return MapJSONItem()
            .putString("id", id)
            .put("total", total.toMapJSONItem())
            .putIfPresent("items", orderItemsJSONItem)
    }
}
