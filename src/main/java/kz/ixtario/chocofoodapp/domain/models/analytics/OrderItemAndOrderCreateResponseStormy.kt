/*
 * Pairs an OrderingItem with an OrderCreateResponseStormyV2, held in the property named
 * orderCreateResponseItems.
 */
package kz.ixtario.chocofoodapp.domain.models.analytics

import kz.ixtario.chocofoodapp.domain.models.OrderCreateResponseStormyV2
import kz.ixtario.chocofoodapp.domain.models.OrderingItem

data class OrderItemAndOrderCreateResponseStormy(
    val orderingItem: OrderingItem,
    val orderCreateResponseItems: OrderCreateResponseStormyV2
)
