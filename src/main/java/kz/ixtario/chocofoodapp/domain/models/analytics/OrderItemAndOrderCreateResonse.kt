/*
 * Pairs an OrderingItem with an OrderCreateResponseItems in one immutable value, with data-class
 * equality and copy over both.
 */
package kz.ixtario.chocofoodapp.domain.models.analytics

import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseItems
import kz.ixtario.chocofoodapp.domain.models.OrderingItem

data class OrderItemAndOrderCreateResonse(
    val orderingItem: OrderingItem,
    val orderCreateResponseItems: OrderCreateResponseItems
)
