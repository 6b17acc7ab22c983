/*
 * Lists the message types, and each SerializedName gives the exact string Gson reads or writes. An
 * unrecognized string parses to null.
 */
package kz.ixtario.chocofoodapp.domain.models.centrifuge

import com.google.gson.annotations.SerializedName

enum class CentrifugeDataType {
    @SerializedName("order")
    ORDER,
    @SerializedName("payment")
    PAYMENT,
    @SerializedName("courier_coordinates")
    COURIER_COORDINATES,
    @SerializedName("delivery_order")
    DELIVERY_ORDER
}
