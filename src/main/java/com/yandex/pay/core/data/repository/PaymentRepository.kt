/*
 * Forwards validation of an order's payment sheet to the XPlat API, passing the caller's
 * completion straight through so it receives the API's result unchanged.
 */
package com.yandex.pay.core.data.repository

import com.yandex.pay.core.XPlatApi
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.ValidationResult

internal class PaymentRepository(
    private val xplatApiProvider: () -> XPlatApi,
) {
    private val api: XPlatApi
        get() = xplatApiProvider()

    fun validate(
        orderDetails: OrderDetails,
        completion: (Result<ValidationResult>) -> Unit
    ) {
        api.validate(
            orderDetails.paymentSheet,
            completion
        )
    }
}
