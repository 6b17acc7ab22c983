/*
 * Lists delivery order states, with Gson mapping each lowercase JSON value to a constant. Each
 * state also has a numeric code that callers compare by range.
 */
package kz.ixtario.chocofoodapp.domain.models.order

import com.google.gson.annotations.SerializedName

enum class DeliveryOrderStatus {
    @SerializedName("created")
    CREATED,
    @SerializedName("assigned")
    ASSIGNED,
    @SerializedName("should_be_reassigned")
    SHOULD_BE_REASSIGNED,
    @SerializedName("accepted")
    ACCEPTED,
    @SerializedName("arrived")
    ARRIVED,
    @SerializedName("awaited_in_restaurant")
    AWAITED_IN_RESTAURANT,
    @SerializedName("picked_up")
    PICKED_UP,
    @SerializedName("arrived_to_client")
    ARRIVED_TO_CLIENT,
    @SerializedName("delivered")
    DELIVERED,
    @SerializedName("completed")
    COMPLETED,
    @SerializedName("cancelled")
    CANCELLED;

    /**
     * Codes increase along the declared order and are grouped by their hundreds digit.
     * DeliveryOrder.isDelivering treats 201..500 as in progress, so the code given to a new
     * constant decides whether it counts.
     */
    val code: Int
        get() = when(this) {
            CREATED -> 100
            ASSIGNED -> 101
            SHOULD_BE_REASSIGNED -> 200
            ACCEPTED -> 201
            ARRIVED -> 202
            AWAITED_IN_RESTAURANT -> 300
            PICKED_UP -> 301
            ARRIVED_TO_CLIENT -> 400
            DELIVERED -> 401
            COMPLETED -> 500
            CANCELLED -> 501
        }
}
