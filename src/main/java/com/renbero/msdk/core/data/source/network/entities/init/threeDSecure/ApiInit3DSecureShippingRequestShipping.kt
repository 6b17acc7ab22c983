package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The dto object to send user's shipping data with init 3DSecure request
 */
@Serializable
public data class ApiInit3DSecureShippingRequestShipping(
    public val type: String? = null,
    @SerialName("delivery_time")
    public val deliveryTime: String? = null,
    @SerialName("delivery_email")
    public val deliveryEmail: String? = null,
    @SerialName("address_usage_indicator")
    public val addressUsageIndicator: String? = null,
    @SerialName("address_usage")
    public val addressUsage: String? = null,
    public val city: String? = null,
    public val country: String? = null,
    public val address: String? = null,
    public val postal: String? = null,
    @SerialName("region_code")
    public val regionCode: String? = null,
    @SerialName("name_indicator")
    public val nameIndicator: String? = null,
)
