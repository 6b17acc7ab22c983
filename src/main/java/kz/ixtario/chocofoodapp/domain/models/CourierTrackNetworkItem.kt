/*
 * Holds the reply that tracks an order's courier. All positions arrive as nullable strings and
 * must be parsed into numbers before they can be placed on a map.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Where an order's courier is: from the restaurant to the customer, with the courier's position.
 */
data class CourierTrackNetworkItem(
    @SerializedName("latitude_from")
    val latitudeFrom: String? = null,
    @SerializedName("longitude_from")
    val longitudeFrom: String? = null,
    @SerializedName("latitude_to")
    val latitudeTo: String? = null,
    @SerializedName("longitude_to")
    val longitudeTo: String? = null,
    @SerializedName("is_accepted")
    val isAccepted: Boolean = false,
    @SerializedName("is_delivering")
    val isDelivering: Boolean = false,
    @SerializedName("courier")
    val courier: Courier? = null
) {
    /**
     * Holds the courier's contact details and current position, each of which may be absent.
     */
    data class Courier(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("latitude")
        val latitude: String? = null,
        @SerializedName("longitude")
        val longitude: String? = null
    )

    /** A step of the courier's delivery, as the MVP track screen's contract names it. */
    class Status
}
