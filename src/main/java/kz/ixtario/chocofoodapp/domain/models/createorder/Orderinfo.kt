/*
 * Holds the fields of a create-order request as one immutable value that Gson can serialize.
 * Annotated properties are written under snake_case JSON keys, and the others under their Kotlin
 * names.
 */
package kz.ixtario.chocofoodapp.domain.models.createorder

import com.google.gson.annotations.SerializedName

/**
 * deliveryAddressComment is the only nullable property, so every other field must be given a
 * non-null value when an Orderinfo is built.
 */
data class Orderinfo(
    val apartment: String,
    val building: String,
    @SerializedName("delivery_address_comment")
    val deliveryAddressComment: String?,
    @SerializedName("delivery_kind")
    val deliveryKind: String,
    @SerializedName("is_use_balance")
    val isUseBalance: Boolean,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("moderate_address")
    val moderateAddress: Boolean,
    val name: String,
    @SerializedName("payment_type")
    val paymentType: String,
    val phone: String,
    @SerializedName("private_house")
    val privateHouse: Boolean,
    val street: String,
    val floor: String,
    val entrance: String,
    val comment: String,
    @SerializedName("user_agent")
    val userAgent: String
)
