/*
 * Names the order statuses the order screens use, grouped as failed, in progress and completed;
 * each name is a plain alias of an OrderDetailResponseItemV2.Status value.
 */
package kz.ixtario.chocofoodapp.presentation.historyorder

import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2.Status

/**
 * Order statuses by the names the order screens group them under: finished without delivery
 * (declined, cancelled, not paid), still in progress, and delivered.
 */
object CompletionOrderConstants {
    val ORDER_DECLINE_STATUS = Status.OPERATOR_CANCELLED
    val ORDER_CANCEL_STATUS = Status.CANCELLED
    val ORDER_PAYMENT_ERROR = Status.NOT_PAID

    val ORDER_PENDING_STATUS = Status.NEW
    val ORDER_PAYMENT_PENDING = Status.PAYMENT_PROCESS
    val ORDER_ACCEPT_BY_REST = Status.RESTAURANT_ACCEPTED
    val PICKING_ITEM_STATUS = Status.PROCESS
    val ORDER_PICK_COMPLETE_STATUS = Status.APPROVED
    val NEAR_CLIENT_STATUS = Status.DELIVERING
    val COURIER_STARTED_STATUS = Status.SENT_TO_DELIVERY
    val COURIER_CHANGE = Status.IN_RESTAURANT
    val COURIER_UNASSIGN = Status.RESTAURANT
    val TRACKING_TO_FALSE = Status.CANCELLED_PROCESS

    val NEAR_CLIENT_ORDER_STATUS = Status.DELIVERED
    val ORDER_COMPLETE_STATUS = Status.COMPLETED
    /**
     * ORDER_COMPLETE_STATUS and this one both alias Status.COMPLETED, so comparing against either
     * matches the same orders.
     */
    val ORDER_COMPLETED_STATUS = Status.COMPLETED
}
