package kz.ixtario.chocofoodapp.presentation.historyorder

/**
 * Receipt line codes excluded from the listed order items.
 */
val EXCLUDE_ORDER_ITEMS = setOf(
    "delivery_cost",
    "service_fee",
    "благотворительность"
)
