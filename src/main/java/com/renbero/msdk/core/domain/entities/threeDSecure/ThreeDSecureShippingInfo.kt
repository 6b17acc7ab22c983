/*
 * Carries optional 3-D Secure shipping details and renders the non-empty ones as "key:value"
 * strings for signing. The getters return each value unchanged. getParamsForSignature is visible
 * only inside the module, walks the fields in declaration order and adds no outer prefix of its
 * own, unlike the payment list, which prefixes every entry with payment:.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

open class ThreeDSecureShippingInfo(
    private val type: String? = null,
    private val deliveryTime: String? = null,
    private val deliveryEmail: String? = null,
    private val addressUsageIndicator: String? = null,
    private val addressUsage: String? = null,
    private val city: String? = null,
    private val country: String? = null,
    private val address: String? = null,
    private val postal: String? = null,
    private val regionCode: String? = null,
    private val nameIndicator: String? = null
) {
    fun getType(): String? {
        return type
    }

    fun getDeliveryTime(): String? {
        return deliveryTime
    }

    fun getDeliveryEmail(): String? {
        return deliveryEmail
    }

    fun getAddressUsageIndicator(): String? {
        return addressUsageIndicator
    }

    fun getAddressUsage(): String? {
        return addressUsage
    }

    fun getCity(): String? {
        return city
    }

    fun getCountry(): String? {
        return country
    }

    fun getAddress(): String? {
        return address
    }

    fun getPostal(): String? {
        return postal
    }

    fun getRegionCode(): String? {
        return regionCode
    }

    fun getNameIndicator(): String? {
        return nameIndicator
    }

    /**
     * Each null or empty field is dropped and the rest keep a fixed order; e.g. city "Paris" and
     * postal "75001" with all else null give ["city:Paris", "postal:75001"]. Values are inserted
     * as they are, so a colon inside a value is not escaped.
     */
    internal fun getParamsForSignature(): List<String> {
        val params = mutableListOf<String>()
        if (!type.isNullOrEmpty()) params.add("type:$type")
        if (!deliveryTime.isNullOrEmpty()) params.add("delivery_time:$deliveryTime")
        if (!deliveryEmail.isNullOrEmpty()) params.add("delivery_email:$deliveryEmail")
        if (!addressUsageIndicator.isNullOrEmpty()) params.add("address_usage_indicator:$addressUsageIndicator")
        if (!addressUsage.isNullOrEmpty()) params.add("address_usage:$addressUsage")
        if (!city.isNullOrEmpty()) params.add("city:$city")
        if (!country.isNullOrEmpty()) params.add("country:$country")
        if (!address.isNullOrEmpty()) params.add("address:$address")
        if (!postal.isNullOrEmpty()) params.add("postal:$postal")
        if (!regionCode.isNullOrEmpty()) params.add("region_code:$regionCode")
        if (!nameIndicator.isNullOrEmpty()) params.add("name_indicator:$nameIndicator")
        return params
    }

    companion object {
        /**
         * Every field is null, so getParamsForSignature on this instance returns an empty list.
         */
        fun default_(): ThreeDSecureShippingInfo {
            return ThreeDSecureShippingInfo()
        }
    }
}
