package com.renbero.msdk.core.domain.entities.threeDSecure

/**
 * Customer details for 3-D Secure. billingRegionCode is not signed here; ThreeDSecureInfo signs it
 * under its own top-level key.
 */
class ThreeDSecureCustomerInfo(
        /**
         * 3DS Address match indicator
         * Required: C
         * Format: String
         * Allowed Value: Max 1 Character
         */
        val addressMatch: String? = null
        ,
        /**
         * Home Phone
         * Required: C
         * Format: String
         * Allowed Value: Max 50 Characters
         */
        val homePhone: String? = null,
        /**
         * Workphone
         * Required: C
         * Format: String
         * Allowed Value: Max 50 Characters
         */
        val workPhone: String? = null
        ,
        /**
         * 3DS Region Code
         * Required: C
         * Format: String
         * Allowed Value: Max 3 Characters
         */
        val billingRegionCode: String? = null
        ,
        /**
         * 3DS Customer Account info
         * Required: C
         * Format: ThreeDSecureAccountInfo
         */
        val accountInfo: ThreeDSecureAccountInfo? = null
        ,
        /**
         * 3DS Customer Shipping info
         * Required: C
         * Format: ThreeDSecureShippingInfo
         */
        val shippingInfo: ThreeDSecureShippingInfo? = null
        ,
        /**
         * 3DS MPI info
         * Required: C
         * Format: ThreeDSecureMpiResultInfo
         */
        val mpiResultInfo: ThreeDSecureMpiResultInfo? = null
) {

    /**
     * Entries follow the order address match, home phone, work phone, then the account entries.
     * Each one is prefixed "customer:", and account entries also get "account:". For example,
     * "age_indicator:X" becomes "customer:account:age_indicator:X".
     */
    internal fun getParamsForCustomerAccountSignature(): List<String> {
        val paramsOrderedList = mutableListOf<String>()
        if (!addressMatch.isNullOrEmpty()) {
            paramsOrderedList.add("customer:address_match:$addressMatch")
        }
        if (!homePhone.isNullOrEmpty()){
            paramsOrderedList.add("customer:home_phone:${homePhone}")
        }
        if (!workPhone.isNullOrEmpty()){
            paramsOrderedList.add("customer:work_phone:${workPhone}")
        }
        // A null accountInfo adds nothing, and the list may still hold only the phone and address
        // entries.
        accountInfo?.getParamsForSignature()?.forEach {
            paramsOrderedList.add("customer:account:$it")
        }

        return paramsOrderedList
    }

    /**
     * Returns an empty list when shippingInfo is null. Otherwise each entry becomes
     * "customer:shipping:<key>:<value>".
     */
    internal fun getParamsForCustomerShippingSignature(): List<String> {
        val paramsOrderedList = mutableListOf<String>()
        shippingInfo?.getParamsForSignature()?.forEach {
            paramsOrderedList.add("customer:shipping:$it")
        }

        return paramsOrderedList
    }

    /**
     * Returns an empty list when mpiResultInfo is null. Otherwise each entry becomes
     * "customer:mpi_result:<key>:<value>".
     */
    internal fun getParamsForCustomerMpiResultSignature(): List<String> {
        val paramsOrderedList = mutableListOf<String>()
        mpiResultInfo?.getParamsForSignature()?.forEach {
            paramsOrderedList.add("customer:mpi_result:$it")
        }
        return paramsOrderedList
    }

    companion object {
        fun default(): ThreeDSecureCustomerInfo = ThreeDSecureCustomerInfo()
    }
}
