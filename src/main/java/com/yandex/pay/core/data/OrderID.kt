package com.yandex.pay.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Identifier of an order.
 */
@JvmInline
@Parcelize
public value class OrderID(
    internal val value: String,
) : Parcelable {
    public companion object {
        /**
         * Creates an order ID from the specified value.
         */
        @JvmStatic
        public fun from(value: String): OrderID = OrderID(value)
    }
}
