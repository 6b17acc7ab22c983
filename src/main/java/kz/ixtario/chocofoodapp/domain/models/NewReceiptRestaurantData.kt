/*
 * Carries a receipt's restaurant fields as Gson maps them from snake_case JSON keys; every
 * property is a nullable String, so callers must handle missing values.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class NewReceiptRestaurantData(
    @SerializedName("bin") val bin: String?,
    @SerializedName("legal_address") val legalAddress: String?,
    @SerializedName("organization_name") val organizationName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("payment_type") val paymentType: String?,
    @SerializedName("restaurant_hermes_id") val restaurantHermesId: String?,
    @SerializedName("street") val street: String?,
)
