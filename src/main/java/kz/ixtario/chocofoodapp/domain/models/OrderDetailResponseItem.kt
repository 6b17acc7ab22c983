/*
 * Holds one order's details as Gson reads them from the JSON keys named in SerializedName, and
 * passes them between Android components through Parcelable code generated by Parcelize. The
 * top-level item nests the delivery address, delivery kind, item list, rahmet block and 3-D Secure
 * data as inner classes. Each of these is Parcelable too, so the whole tree can be written to one
 * Parcel. Only DeliveryKind and DeliveryAddress compute anything: a formatted delayed delivery
 * moment and a one-line address string. Every constructor parameter has a default, so Kotlin
 * generates a no-arg constructor and a missing JSON key leaves the default in place.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * totalPrice, deliveryCost and onlinePaymentPrice are kept as Strings, unlike the Int margin and
 * balanceAmount. personAmount has no SerializedName, so Gson maps it to the key personAmount.
 */
@Parcelize
data class OrderDetailResponseItem(

    @field:SerializedName("id")
    var id: Int = 0,

    @field:SerializedName("code")
    var code: Int = 0,

    @field:SerializedName("total_price")
    var totalPrice: String? = null,

    @field:SerializedName("datetime_created")
    var dateTimeCreated: String? = null,

    @field:SerializedName("restaurant")
    var restaurant: String? = null,

    @field:SerializedName("restaurant_pk")
    var restaurantSlug: String? = null,

    @field:SerializedName("payment")
    var payment: String? = null,

    @field:SerializedName("delivery_cost")
    var deliveryCost: String? = null,

    @field:SerializedName("delivery_address")
    var deliveryAddress: DeliveryAddress? = null,

    @field:SerializedName("phone")
    var phone: String? = null,

    @field:SerializedName("item_list")
    var orderItemList: List<OrderItem>? = null,

    @field:SerializedName("delivery_kind")
    var deliveryKind: DeliveryKind? = null,

    @field:SerializedName("uuid")
    var uuid: String? = null,

    @field:SerializedName("is_receipt_available")
    var isReceiptAvailable: Boolean = false,

    @field:SerializedName("is_repayable")
    var is_repayable: Boolean = false,

    @field:SerializedName("online_payment_price")
    var onlinePaymentPrice: String? = null,

    @field:SerializedName("rahmet")
    var rahmet: Rahmet? = null,

    @field:SerializedName("review_available")
    var isReview_available: Boolean = false,

    @field:SerializedName("transaction_error")
    var transaction_error: String? = null,

    @field:SerializedName("margin")
    var margin: Int = 0,

    @field:SerializedName("payment_process_url")
    var paymentProcessUrl: String? = null,

    @field:SerializedName("moderate_address")
    var moderateAddress: Boolean = false,

    var personAmount: Int = 0,

    @field:SerializedName("balance_amount")
    var balanceAmount: Int = 0,

    @field:SerializedName("secure3d_data")
    var secure3D: Secure3dData? = null

) : Parcelable {
    // Groups the MD, acs_url, TermUrl and PaReq values. Expose only matters to a Gson instance set
    // to exclude fields without Expose, and there paReq would be the only one of the four
    // included.
    @Parcelize
    data class Secure3dData(

        @field:SerializedName("MD")
        var md: String? = null,

        @field:SerializedName("acs_url")
        var acsUrl: String? = null,

        @field:SerializedName("TermUrl")
        var termUrl: String? = null,

        @Expose
        @field:SerializedName("PaReq")
        var paReq: String? = null
    ) : Parcelable

    // Holds the rahmet block: preorder id, url, message and a success flag that stays false when
    // the key is absent.
    @Parcelize
    data class Rahmet(

        @field:SerializedName("preorder_id")
        var preorderId: String? = null,

        @field:SerializedName("url")
        var url: String? = null,

        @field:SerializedName("message")
        var message: String? = null,

        @field:SerializedName("success")
        var success: Boolean = false
    ) : Parcelable

    // This is a plain class, not a data class like its siblings, so equals compares identity and
    // there is no copy or componentN.
    @Parcelize
    class DeliveryKind(

        @field:SerializedName("delivery_kind")
        var deliveryKind: String? = null,

        @field:SerializedName("delay_date")
        var delayDate: String? = null,

        @field:SerializedName("delay_time")
        var delayTime: String? = null
    ) : Parcelable {

        // Formatted delayed delivery date and time, or a placeholder when not set or unparsable
        fun getDateTime(): String {
            // The four formats are built on every call, so no SimpleDateFormat instance, which is
            // not thread-safe, is shared between calls.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The output shows the day, the default locale's short month name and the year.
            val outDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

            val inputTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            // Parsing as HH:mm:ss and printing as HH:mm drops the seconds, so 14:30:05 becomes
            // 14:30.
            val outTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

            return try {
                // Both parts must be present. If either is null the try yields null and the Elvis
                // placeholder is returned, so a date with no time shows nothing of the date.
                if (delayDate != null && delayTime != null) {
                    // parse reads from the start of the text and may stop before its end, and it
                    // is lenient by default, so an out-of-range month rolls over instead of
                    // failing. Text that does not begin with a date throws ParseException.
                    val inputDate = inputDateFormat.parse(delayDate)
                    val inputTime = inputTimeFormat.parse(delayTime)
                    val outputDate = outDateFormat.format(inputDate)
                    val outputTime = outTimeFormat.format(inputTime)
                    "$outputDate $outputTime"
                } else {
                    null
                }
            } catch (e: ParseException) {
                // Only ParseException is caught: the trace goes to standard error and the result
                // falls through to the placeholder.
                e.printStackTrace()
                null
            } ?: "Не указано"
        }
    }

    @Parcelize
    data class DeliveryAddress(

        @SerializedName("city")
        var city: String? = null,

        @SerializedName("street")
        var street: String? = null,

        @SerializedName("building")
        var building: String? = null,

        @SerializedName("block")
        var block: String? = null,

        @SerializedName("apartment")
        var apartment: String? = null,

        @SerializedName("entrance")
        var entrance: String? = null,

        @SerializedName("floor")
        var floor: String? = null,

        @SerializedName("doorcode")
        var doorCode: String? = null
    ) : Parcelable {

        /**
         * Requires a non-null, non-empty street. Its first character is uppercased with the
         * default locale and joined to the rest, then building and apartment follow. For example,
         * street abai, building 10 and apartment 5 give ул.Abai, д.10, кв/офис.5. A null building
         * or apartment is printed as the text null, and the city, block, entrance, floor and door
         * code are left out.
         */
        val deliveryAddress: String
            get() = "ул." + street!![0].toString().uppercase(Locale.getDefault()) + street!!.subSequence(
                1,
                street!!.length
            ) + ", д." + building + ", кв/офис." + apartment
    }

    // id has no SerializedName, so Gson maps it from the key id. The two list fields default to
    // empty ArrayLists rather than null.
    @Parcelize
    data class OrderItem(

        var id: Int = 0,

        @SerializedName("oid")
        var oid: String = "",

        @field:SerializedName("title")
        var title: String = "",

        @field:SerializedName("state")
        var state: String = "",

        @SerializedName("count")
        var count: Int = 0,

        @SerializedName("price")
        var price: Int = 0,

        @SerializedName("total_price")
        var totalPrice: Int = 0,

        @SerializedName("dishes_cost")
        var dishesCost: Int = 0,

        @field:SerializedName("image")
        var image: String? = null,

        @SerializedName("modifications")
        var modifications: ArrayList<Modification> = ArrayList(),

        @SerializedName("additions")
        var additions: ArrayList<Addition> = ArrayList()
    ) : Parcelable {

        /**
         * OrderItem.state is stored as a String, not as this enum. The single constant is
         * lowercase, so its name is active.
         */
        enum class State {
            active
        }

        /**
         * Describes an extra attached to an order item, with its own oid, title and Int price.
         */
        @Parcelize
        data class Addition(

            @SerializedName("oid")
            var oid: String = "",

            @SerializedName("title")
            var title: String = "",

            @SerializedName("price")
            var price: Int = 0
        ) : Parcelable

        /**
         * Describes a chosen option that carries the modifier_oid key alongside its own oid,
         * title, price and count.
         */
        @Parcelize
        data class Modification(

            @SerializedName("oid")
            var oid: String = "",

            @SerializedName("title")
            var title: String = "",

            @SerializedName("price")
            var price: Int = 0,

            @SerializedName("count")
            var count: Int = 0,

            @SerializedName("modifier_oid")
            var modifierOid: String = ""
        ) : Parcelable
    }

}
