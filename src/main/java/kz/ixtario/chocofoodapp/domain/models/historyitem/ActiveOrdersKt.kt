/*
 * Converts an active order into a HistoryItem, passing the status's string value and the total
 * price as a Double.
 */
@file:JvmName("ActiveOrdersKt")

package kz.ixtario.chocofoodapp.domain.models.historyitem

import kz.ixtario.chocofoodapp.domain.models.HistoryItem

fun ActiveOrder.toHistoryItem() : HistoryItem {
    return HistoryItem(
        id,
        status.value,
        datetimeCreated,
        totalPrice.toDouble(),
        restaurantPk,
        code,
        restaurantTitle
    )
}
