// Stand-in for AppMetrica's Revenue (com.yandex.android:mobmetricalib is not served), with only the
// members the app calls: a purchase's amount in micros, currency, product, quantity and payload.
package com.yandex.metrica

import java.util.Currency

data class Revenue(
    val priceMicros: Long,
    val currency: Currency,
    val productID: String?,
    val quantity: Int?,
    val payload: String?
) {
    class Builder internal constructor(private val priceMicros: Long, private val currency: Currency) {
        private var productID: String? = null
        private var quantity: Int? = null
        private var payload: String? = null

        fun withProductID(productID: String?): Builder = apply { this.productID = productID }

        fun withQuantity(quantity: Int?): Builder = apply { this.quantity = quantity }

        fun withPayload(payload: String?): Builder = apply { this.payload = payload }

        fun build(): Revenue = Revenue(priceMicros, currency, productID, quantity, payload)
    }

    companion object {
        @JvmStatic
        fun newBuilderWithMicros(priceMicros: Long, currency: Currency): Builder = Builder(priceMicros, currency)
    }
}
