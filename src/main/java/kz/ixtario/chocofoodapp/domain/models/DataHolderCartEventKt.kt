/*
 * Maps a cart event to an OrderItem, turning foodId into a string and starting with an empty
 * additionals list.
 */
package kz.ixtario.chocofoodapp.domain.models

fun DataHolderCartEvent.toOrderItem(): OrderItem =
    OrderItem(
        foodId = this.foodId.toString(),
        foodTitle = this.title,
        count = this.selectedCount,
        additionals = mutableListOf()
    )
