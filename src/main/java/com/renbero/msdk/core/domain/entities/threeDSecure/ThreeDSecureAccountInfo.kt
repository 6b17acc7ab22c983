package com.renbero.msdk.core.domain.entities.threeDSecure

/**
 * Optional account details for 3-D Secure. Each field is only sent when it is set, and it then
 * becomes one "key:value" entry of the signature parameter list.
 */
class ThreeDSecureAccountInfo(
        /**
         * External Source ID
         * Required: C
         * Format: String
         * Allowed Value: Alpha-numeric, no special characters
         */
        val additional: String? = null
        ,
        /**
         * Account Age indicator
         * Required: C
         * Format: String
         * Allowed Values: CUSTOMER_ACCOUNT_AGE_01, CUSTOMER_ACCOUNT_AGE_02, CUSTOMER_ACCOUNT_AGE_03, CUSTOMER_ACCOUNT_AGE_04
         */
        val ageIndicator: String? = null
        ,
        /**
         * Account creation date
         * Required: C
         * Character length: 8 Character
         * Format: String
         * Allowed Value: YYYYMMDD
         */
        val date: String? = null
        ,
        /**
         * Account Change indicator
         * Required: C
         * Format: String
         * Allowed Values: CUSTOMER_ACCOUNT_RECENTLY_CHANGED_CHANGE_LOWER_THAN_30_DAYS, CUSTOMER_ACCOUNT_RECENTLY_CHANGED_CHANGE_BETWEEN_30_DAYS_AND_60_DAYS, CUSTOMER_ACCOUNT_RECENTLY_CHANGED_CHANGE_MORE_THAN_60_DAYS
         */
        val changeIndicator: String? = null
        ,
        /**
         * Account Change Date
         * Required: C
         * Character length: 8 Character
         * Format: String
         * Allowed Value: YYYYMMDD
         */
        val changeDate: String? = null
        ,
        /**
         * Password Change Indicator
         * Required: C
         * Format: String
         * Allowed Values: PASSWORD_CHANGE_LOWER_THAN_30_DAYS, PASSWORD_CHANGE_BETWEEN_30_DAYS_AND_60_DAYS, PASSWORD_CHANGE_MORE_THAN_60_DAYS, PASSWORD_DOES_NOT_CHANGE
         */
        val passChangeIndicator: String? = null
        ,
        /**
         * Password Change date
         * Required: C
         * Character length: 8 Character
         * Format: String
         * Allowed Value: YYYYMMDD
         */
        val passChangeDate: String? = null
        ,
        /**
         * Purchase Number Last Six Months
         * Required: C
         * Character Length: Maximum 3 Character
         * Format: Integer
         * Allowed Value: 0-999
         */
        val purchaseNumber: Int? = null
        ,
        /**
         * Provisioning Attempts Number Last 6 months
         * Required: C
         * Character Length: Maximum 3 Character
         * Format: Integer
         * Allowed Value: 0-999
         */
        val provisionAttempts: Int? = null
        ,
        /**
         * Activity Day
         * Required: C
         * Character Length: Maximum 3 Character
         * Format: Integer
         * Allowed Value: 0-999
         */
        val activityDay: Int? = null
        ,
        /**
         * Activity Year
         * Required: C
         * Character Length: Maximum 3 Character
         * Format: Integer
         * Allowed Value: 0-999
         */
        val activityYear: Int? = null
        ,
        /**
         * Payment Age Indicator
         * Required: C
         * Format: String
         * Allowed Values: less_than_30_days, 30_to_60_days, more_than_60_days
         */
        val paymentAgeIndicator: String? = null
        ,
        /**
         * Payment account age
         * Required: C
         * Character length: 8 Character
         * Format: String
         * Allowed Value: YYYYMMDD
         */
        val paymentAge: String? = null
        ,
        /**
         * Suspicious Account Activity (Fraudulent)
         * Required: C
         * Format: String
         * Allowed Values: SUSPICIOUS_ACCOUNT_ACTIVITY_NO_SUSPICIOUS_OBSERVED, SUSPICIOUS_ACCOUNT_ACTIVITY_SUSPICIOUS_OBSERVED
         */
        val suspiciousActivity: String? = null
        ,
        /**
         * Authentication method
         * Required: C
         * Format: String
         * Allowed Values:
         * CUSTOMER_VERIFICATION_AUTHENTICATION_BY_MERCHANT_CUSTOMER,
         * CUSTOMER_VERIFICATION_AUTHENTICATION_BY_CARDHOLDER,
         * CUSTOMER_VERIFICATION_AUTHENTICATION_BY_ISSUER_CARDHOLDER,
         * CUSTOMER_VERIFICATION_AUTHENTICATION_BY_OTHER_ISSUER_CARDHOLDER,
         * CUSTOMER_VERIFICATION_AUTHENTICATION_BY_FIDO_CARDHOLDER
         */
        val authMethod: String? = null
        ,
        /**
         * Authentication time
         * Required: C
         * Character length: 8 Character
         * Format: String
         * Allowed Value: YYYYMMDD
         */
        val authTime: String? = null
        ,
        /**
         *  Optional but strongly recommended to include Authentication Data. The information will be specific to the authentication method detailed previously.
         *  Required: C
         *  Format: String
         *  Allowed Value: Alpha-numeric, no special characters
         */
        val authData: String? = null
) {
    /**
     * Builds the "key:value" entries for the fields that are set, in a fixed order. Callers add
     * their own prefix to each entry, so this order and the snake_case keys shape the signed
     * string. Reordering the checks or renaming a key changes the signature.
     */
    internal fun getParamsForSignature(): List<String> {
        val paramsList = mutableListOf<String>()
        // Null and empty strings are both skipped, so an empty value never produces an entry like
        // "additional:".
        if (!additional.isNullOrEmpty()) {
            paramsList.add("additional:${additional}")
        }
        if (!ageIndicator.isNullOrEmpty()) {
            paramsList.add("age_indicator:$ageIndicator")
        }
        if (!date.isNullOrEmpty()) {
            paramsList.add("date:$date")
        }
        if (!changeIndicator.isNullOrEmpty()) {
            paramsList.add("change_indicator:$changeIndicator")
        }
        if (!changeDate.isNullOrEmpty()) {
            paramsList.add("change_date:$changeDate")
        }
        if (!passChangeIndicator.isNullOrEmpty()) {
            paramsList.add("pass_change_indicator:$passChangeIndicator")
        }
        if (!passChangeDate.isNullOrEmpty()) {
            paramsList.add("pass_change_date:$passChangeDate")
        }
        // Numeric fields are checked only for null, so 0 is still sent. For example,
        // purchaseNumber = 0 gives "purchase_number:0".
        if (purchaseNumber != null) {
            paramsList.add("purchase_number:$purchaseNumber")
        }
        if (provisionAttempts != null) {
            paramsList.add("provision_attempts:$provisionAttempts")
        }
        if (activityDay != null) {
            paramsList.add("activity_day:$activityDay")
        }
        if (activityYear != null) {
            paramsList.add("activity_year:$activityYear")
        }
        if (!paymentAgeIndicator.isNullOrEmpty()) {
            paramsList.add("payment_age_indicator:$paymentAgeIndicator")
        }
        if (!paymentAge.isNullOrEmpty()) {
            paramsList.add("payment_age:$paymentAge")
        }
        if (!suspiciousActivity.isNullOrEmpty()) {
            paramsList.add("suspicious_activity:$suspiciousActivity")
        }
        if (!authMethod.isNullOrEmpty()) {
            paramsList.add("auth_method:$authMethod")
        }
        if (!authTime.isNullOrEmpty()) {
            paramsList.add("auth_time:$authTime")
        }
        if (!authData.isNullOrEmpty()) {
            paramsList.add("auth_data:$authData")
        }

        // When no field is set the result is an empty list, and the callers then add nothing.
        return paramsList
    }

    companion object {
        /**
         * All fields are null, so getParamsForSignature returns an empty list.
         */
        fun default(): ThreeDSecureAccountInfo = ThreeDSecureAccountInfo()
    }
}
