package com.yandex.pay.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.yandex.xplat.yandex.pay.OrderItemQuantity as XplatOrderItemQuantity

/**
 * Order item quantity.
 *
 * @property count Order item quantity.
 * @property label Label for order item quantity.
 */
@Parcelize
public class OrderItemQuantity(
    private val count: Int,
    private val label: String? = null,
) : Parcelable {
    /**
     * The count crosses to the xplat model as decimal text, for example 3 becomes "3" and -1
     * becomes "-1".
     */
    internal val xplat: XplatOrderItemQuantity get() =
        XplatOrderItemQuantity(count.toString(), label)
}
