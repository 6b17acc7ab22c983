/*
 * Account history block of a 3-D Secure init request. Every field is nullable and defaults to
 * null, so a caller fills only what it knows; @SerialName maps fields to snake_case JSON keys,
 * while additional and date keep their own names.
 */
package com.renbero.msdk.core.data.source.network.entities.init.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * purchaseNumber, provisionAttempts, activityDay and activityYear are the only integers; dates and
 * indicators are plain strings.
 */
@Serializable
data class ApiInit3DSecureAccountRequest(
    val additional: String? = null,
    @SerialName("age_indicator")
    val ageIndicator: String? = null,
    val date: String? = null,
    @SerialName("change_indicator")
    val changeIndicator: String? = null,
    @SerialName("change_date")
    val changeDate: String? = null,
    @SerialName("pass_change_indicator")
    val passChangeIndicator: String? = null,
    @SerialName("pass_change_date")
    val passChangeDate: String? = null,
    @SerialName("purchase_number")
    val purchaseNumber: Int? = null,
    @SerialName("provision_attempts")
    val provisionAttempts: Int? = null,
    @SerialName("activity_day")
    val activityDay: Int? = null,
    @SerialName("activity_year")
    val activityYear: Int? = null,
    @SerialName("payment_age_indicator")
    val paymentAgeIndicator: String? = null,
    @SerialName("payment_age")
    val paymentAge: String? = null,
    @SerialName("suspicious_activity")
    val suspiciousActivity: String? = null,
    @SerialName("auth_method")
    val authMethod: String? = null,
    @SerialName("auth_time")
    val authTime: String? = null,
    @SerialName("auth_data")
    val authData: String? = null,
)
