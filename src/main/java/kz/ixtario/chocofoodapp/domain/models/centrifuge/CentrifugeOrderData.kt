/*
 * An order status update, which pairs order_code with the Status type nested in
 * OrderDetailResponseItemV2.
 */
package kz.ixtario.chocofoodapp.domain.models.centrifuge

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.domain.models.OrderDetailResponseItemV2

data class CentrifugeOrderData(
    @SerializedName("order_code") val orderCode: Int,
    val status: OrderDetailResponseItemV2.Status
)
