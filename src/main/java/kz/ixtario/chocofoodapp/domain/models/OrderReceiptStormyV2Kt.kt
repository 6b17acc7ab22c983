/*
 * Adds extension helpers that build receipt display values: a discount amount that defaults to 0,
 * a comma-joined delivery address and a localized payment-type label.
 */
@file:JvmName("OrderReceiptStormyV2Kt")

package kz.ixtario.chocofoodapp.domain.models

import android.content.Context

import kz.ixtario.chocofoodapp.R

fun NewReceiptDiscount.setDiscount(): Int {
    return amount ?: 0
}

fun NewReceiptOrderInfo.getFullAddress(): String {
    var fullAddress = ""
    // Example: street A, building 5, floor 3, apartment 12 and city B give "A, 5, 3, 12, B"; if
    // floor is blank, it is dropped.
    if (this.floor == "") {
        fullAddress +=
            "${this.street}, ${this.building}, ${this.apartment}, ${this.city}"
    } else {
        fullAddress +=
            "${this.street}, ${this.building}, ${this.floor}, ${this.apartment}, ${this.city}"
    }
    return fullAddress
}

fun NewReceiptOrderInfo.setPaymentType(context: Context): String {
    return when (paymentType) {
        // Card and Kaspi share the card label; cash, bonus and any other value give the literal
        // "unknown".
        PaymentType.CARD.value, PaymentType.KASPI.value -> context.getString(R.string.fragment_order_receipt_payment_type_card)
        PaymentType.RAHMET.value -> context.getString(R.string.fragment_payment_chooser_rakhmet_title)
        else -> "unknown"
    }
}
