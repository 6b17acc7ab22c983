/*
 * Pairs an optional order id with an optional list of receipts.
 */
package kz.ixtario.chocofoodapp.domain.models

data class OrderReceiptStormyV2 (
    val order_id: String? = null,
    val receipts: List<Receipt>?
)
