/*
 * Serializes an item quantity; count is written as given, and label is passed to
 * putStringIfPresent, null when absent.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

open class OrderItemQuantity(
    val count: String,
    val label: String?
) {
    open fun toMapJSONItem(): MapJSONItem = MapJSONItem()
        .putString("count", count)
        .putStringIfPresent("label", label)
}
