/*
 * Serializes an order total; amount is written as given, and label is passed to
 * putStringIfPresent, null when absent.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.MapJSONItem

open class OrderTotal(
    val amount: String,
    val label: String?
) {
    open fun toMapJSONItem(): MapJSONItem = MapJSONItem()
            .putString("amount", amount)
            .putStringIfPresent("label", label)
}
