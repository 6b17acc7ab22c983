/*
 * Lists the order statuses Gson can decode, where each constant's SerializedName matches its
 * value, so the string that was received and the value read back are the same.
 */
package kz.ixtario.chocofoodapp.domain.models.historyitem

import com.google.gson.annotations.SerializedName

/**
 * The value is what toHistoryItem passes on, so changing it here without its SerializedName would
 * make the history status differ from the received text.
 */
enum class StatusOfOrder(val value :String) {
    @SerializedName("new")
    NEW("new"),
    @SerializedName("restaurant_accepted")
    RESTAURANT_ACCEPTED("restaurant_accepted"),
    @SerializedName("process")
    PROCESS("process"),
    @SerializedName("in_restaurant")
    IN_RESTAURANT("in_restaurant"),
    @SerializedName("restaurant")
    RESTAURANT("restaurant"),
    @SerializedName("approved")
    APPROVED("approved"),
    @SerializedName("cancelled_process")
    CANCELLED_PROCESS("cancelled_process"),
    @SerializedName("delivering")
    DELIVERING("delivering"),
    @SerializedName("delivered")
    DELIVERED("delivered"),
    @SerializedName("completed")
    COMPLETED("completed"),
    @SerializedName("restaurant_rejected")
    RESTAURANT_REJECTED("restaurant_rejected"),
    @SerializedName("cancelled")
    CANCELLED("cancelled"),
    @SerializedName("payment_process")
    PAYMENT_PROCESS("payment_process"),
    @SerializedName("sent_to_delivery")
    SENT_TO_DELIVERY("sent_to_delivery"),
    /**
     * Spelled exactly as the received string, and changing the annotation would stop Gson from
     * matching that status.
     */
    @SerializedName("restaurant_auto_cancell")
    RESTAURANT_AUTO_CANCELL("restaurant_auto_cancell"),
    @SerializedName("not_paid")
    NOT_PAID("not_paid"),
    @SerializedName("operator_cancelled")
    OPERATOR_CANCELLED("operator_cancelled"),
    @SerializedName("buyout")
    BUYOUT("buyout");
}
