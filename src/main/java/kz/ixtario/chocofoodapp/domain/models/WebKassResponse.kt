/*
 * Holds a receipt response parsed by Gson, with each property bound to its JSON key through
 * SerializedName. Every property is nullable and defaults to null, so any key the JSON omits stays
 * null and callers must check before use.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * The Data key is capitalised unlike every other key, and inside it ticket_url fills
 * ticketPrintUrl.
 */
data class WebKassResponse(

	@SerializedName("Data")
	val data: Data? = null,

	@SerializedName("amount")
	val amount: Int? = null,

	@SerializedName("details")
	val details: List<NewReceiptDetail>? = null,

	@SerializedName("discount")
	val discount: List<NewReceiptDiscount>? = null,

	@SerializedName("invoice")
	val invoice: String? = null,

	@SerializedName("operation")
	val operation: String? = null,

	@SerializedName("order_info")
	val orderInfo: NewReceiptOrderInfo? = null,

	@SerializedName("receipt_id")
	val receiptId: String? = null,

	@SerializedName("restaurantData")
	val restaurantData: NewReceiptRestaurantData? = null,

	@SerializedName("user")
	val user: NewReceiptUser? = null
) {
	/**
	 * The fiscal service's own block of the receipt.
	 */
	class Data(
		@SerializedName("ticket_url")
		val ticketPrintUrl: String? = null
	)
}
