/*
 * Builds the Intent that launches the main activity route with order details attached. Instances
 * come only from the internal companion factory, which wraps the route intent from ActivityRoutes.
 * Callers set order details, either as a ready OrderDetails or assembled from its parts, and then
 * call build. Build requires those details, adds the single-top, clear-top and brought-to-front
 * flags, and stores the details through StateRestoration.
 */
package com.yandex.pay.core

import android.content.Context
import android.content.Intent

import com.yandex.pay.core.data.CountryCode
import com.yandex.pay.core.data.CurrencyCode
import com.yandex.pay.core.data.Merchant
import com.yandex.pay.core.data.Order
import com.yandex.pay.core.data.OrderDetails
import com.yandex.pay.core.data.PaymentMethod
import com.yandex.pay.core.navigation.ActivityRoutes
import com.yandex.pay.core.utils.StateRestoration

public class IntentBuilder private constructor(
    private val intent: Intent
) {

    /**
     * Stays null until a setOrderDetails overload runs, and build throws IllegalArgumentException
     * while it is still null.
     */
    private var orderDetails: OrderDetails? = null

    /** Provide order details to intent. If you already have OrderDetails object call this method
     * otherwise see other variant of setOrderDetails
     * @param value - [OrderDetails]
     * @see [OrderDetails]
     */
    public fun setOrderDetails(value: OrderDetails) = apply {
        this.orderDetails = value
    }

    /** @see [OrderDetails] */
    internal fun setOrderDetails(
        merchant: Merchant,
        order: Order,
        paymentMethods: List<PaymentMethod>,
        currencyCode: CurrencyCode = OrderDetails.defaultCurrencyCode,
        countryCode: CountryCode = OrderDetails.defaultCountryCode
    ): IntentBuilder {
        this.orderDetails = OrderDetails.builder()
            .setMerchant(merchant)
            .setOrder(order)
            .setCurrencyCode(currencyCode)
            .setCountryCode(countryCode)
            .setPaymentMethods(paymentMethods)
            .build()

        return this
    }

    public fun build(): Intent {
        // Reading the mutable property into a local lets the null check narrow it to a non-null
        // value.
        val orderDetails = this.orderDetails
            ?: throw IllegalArgumentException("Order details must be provided to build Intent")

        with(intent) {
            // The flags are ORed into those already on the route intent, so existing flags are
            // kept; repeated build calls modify and return the same intent.
            flags = flags or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        }
        StateRestoration.saveOrderDetails(intent, orderDetails)

        return intent
    }

    public companion object {

        internal fun create(context: Context): IntentBuilder {
            return IntentBuilder(ActivityRoutes.mainActivityIntent(context))
        }
    }
}
