/*
 * Reads Gson's is_delivery_available flag, which stays false when absent.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

class DeliveryStatusItem {
    @SerializedName("is_delivery_available")
    var deliveryAvailable: Boolean = false
}
