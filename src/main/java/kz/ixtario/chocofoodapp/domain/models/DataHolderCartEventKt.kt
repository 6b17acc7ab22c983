package kz.ixtario.chocofoodapp.domain.models

/**
 * price is filled from selectedCount, not from the price field; adds is always empty.
 */
fun DataHolderCartEvent.toOrderItem(): OrderItem =
    OrderItem(
        oid = this.foodId.toString(),
        title = this.title,
        price = this.selectedCount,
        adds = listOf()
    )
