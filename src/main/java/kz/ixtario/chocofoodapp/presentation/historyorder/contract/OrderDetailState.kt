/*
 * Lists the states an order detail screen can be in: loading, a failure holding the thrown error,
 * and one state per order phase carrying the order detail. Being sealed, a `when` over it can be
 * exhaustive.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder.contract

import kz.ixtario.chocofoodapp.domain.models.CourierTrackNetworkItem
import kz.ixtario.chocofoodapp.domain.models.ETA
import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2
import kz.ixtario.chocofoodapp.presentation.delegateadapter.DelegateAdapterItem

sealed class OrderDetailState {
    object Loading: OrderDetailState()
    /**
     * Carries the Throwable that stopped loading.
     */
    data class Failed(val exception: Throwable) : OrderDetailState()
    data class Created(
        val orderDetail: OrderDetailResponseItemV2,
    ) : OrderDetailState()
    data class Prepare(
        val orderDetail: OrderDetailResponseItemV2,
        val eta: ETA? = null
    ) : OrderDetailState()

    /**
     * courierInfo and eta default to null, so this state can be built before tracking data exists.
     */
    data class Delivering(
        val orderDetail: OrderDetailResponseItemV2,
        val courierInfo: CourierTrackNetworkItem? = null,
        val eta: ETA? = null
    ) : OrderDetailState()

    data class Delivered(
        val orderDetail: OrderDetailResponseItemV2,
    ) : OrderDetailState()

    /**
     * Only this state also carries a list of delegate adapter items.
     */
    data class Cancelled(
        val orderDetail: OrderDetailResponseItemV2,
        val collections: List<DelegateAdapterItem>
    ) : OrderDetailState()

    data class TransactionFailed(
        val orderDetail: OrderDetailResponseItemV2,
    ) : OrderDetailState()
}
