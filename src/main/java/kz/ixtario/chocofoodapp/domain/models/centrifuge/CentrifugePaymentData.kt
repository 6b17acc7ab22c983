/*
 * A payment status update for one order code, which reuses the PaymentStatus type nested in
 * OrderPaymentStatusResponse.
 */
package kz.ixtario.chocofoodapp.domain.models.centrifuge

import com.google.gson.annotations.SerializedName

import kz.ixtario.chocofoodapp.domain.models.OrderPaymentStatusResponse

data class CentrifugePaymentData(
    @SerializedName("order_code") val orderCode: Int,
    val status: OrderPaymentStatusResponse.PaymentStatus
)
