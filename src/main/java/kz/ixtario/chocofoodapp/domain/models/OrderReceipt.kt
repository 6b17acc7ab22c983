/*
 * Carries the receipt link from the receipt_url key, which stays null when absent.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

class OrderReceipt {

    @SerializedName("receipt_url")
    var receiptUrl: String? = null
}
