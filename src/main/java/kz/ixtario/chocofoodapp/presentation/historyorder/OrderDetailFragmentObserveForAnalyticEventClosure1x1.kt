/*
 * Sends an order-details analytics event once, the first time a non-null order arrives through
 * this suspend callback. The shared AtomicReference keeps the order that was reported and blocks
 * later reports.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import java.util.concurrent.atomic.AtomicReference
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.helpers.analytics.AnalyticsEventsHelper

internal class OrderDetailFragmentObserveForAnalyticEventClosure1x1(
    private val orderDetails: AtomicReference<OrderDetailResponseItemV2?>,
    private val fragment: OrderDetailFragment,
) : suspend (OrderDetailResponseItemV2?) -> Unit {
    // Only the first received order details are reported
    override suspend fun invoke(value: OrderDetailResponseItemV2?) {
        // A null value is stored as null, so the check still passes next time and the next
        // non-null order is reported.
        if (orderDetails.get() == null) {
            orderDetails.set(value)
            value?.let {
                // Missing fields become defaults: status "none", empty strings for the restaurant
                // title, restaurant id and payment type, and 0 for the item count, total price and
                // promo code; for example, a null orderItemList is reported as 0 items.
                AnalyticsEventsHelper.handleOrderDetailsEvent(
                    fragment.screenSource,
                    it.status?.value ?: "none",
                    it.id,
                    it.code,
                    it.orderInfo?.restaurantTitle.orEmpty(),
                    it.orderInfo?.restaurantId.orEmpty(),
                    it.orderItemList?.size ?: 0,
                    it.totalPrice ?: 0,
                    it.orderInfo?.paymentType?.name.orEmpty(),
                    it.isReviewAvailable,
                    it.isRepayable,
                    it.promocodePrice ?: 0,
                )
            }
        }
    }
}
