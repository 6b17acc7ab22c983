/*
 * Models one order as a server returns it. Gson maps the JSON keys named in @SerializedName onto
 * mutable fields. @Parcelize generates Parcelable code so the whole tree can be passed between
 * Android components: the address, items with their modifications and additions, delivery kind,
 * Rahmet and 3-D Secure data. The nested types share no state. The only logic is in two computed
 * properties that turn raw address and schedule strings into display text.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderResponseItemHermes(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("total_price")
    var totalPrice: String? = null,

    @SerializedName("datetime_created")
    var dateTimeCreated: String? = null,

    @SerializedName("restaurant")
    var restaurant: String? = null,

    @SerializedName("restaurant_pk")
    var restaurantSlug: String? = null,

    @SerializedName("payment")
    var payment: String? = null,

    @SerializedName("delivery_cost")
    var deliveryCost: String? = null,

    @SerializedName("delivery_address")
    var deliveryAddress: DeliveryAddress? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("item_list")
    var orderItemList: List<OrderItem>? = null,

    @SerializedName("delivery_kind")
    var deliveryKind: DeliveryKind? = null,

    @SerializedName("uuid")
    var uuid: String? = null,

    @SerializedName("is_receipt_available")
    var isReceiptAvailable: Boolean = false,

    @SerializedName("is_repayable")
    var is_repayable: Boolean = false,

    @SerializedName("online_payment_price")
    var onlinePaymentPrice: String? = null,

    @SerializedName("rahmet")
    var rahmet: Rahmet? = null,

    @SerializedName("review_available")
    var isReview_available: Boolean = false,

    @SerializedName("transaction_error")
    var transaction_error: String? = null,

    @SerializedName("margin")
    var margin: Int = 0,

    @SerializedName("payment_process_url")
    var paymentProcessUrl: String? = null,

    @SerializedName("moderate_address")
    var moderateAddress: Boolean = false,

    var personAmount: Int = 0,

    @SerializedName("balance_amount")
    var balanceAmount: Int = 0,

    @SerializedName("secure3d_data")
    var secure3D: Secure3dData? = null
): Parcelable {

    // Each address part arrives as a separate optional string, and doorCode maps to the JSON key
    // "doorcode".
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
         * Capitalises the first letter of street using the device locale, then appends building
         * and apartment. Example: street "abaya", building "10", apartment "5" gives "ул.Abaya,
         * д.10, кв/офис.5". street must be non-null and non-empty, or the !! or [0] access throws.
         * A null building or apartment is printed as the text "null".
         */
        val deliveryAddress: String
            get() = "ул." + street!![0].toString().uppercase(Locale.getDefault()) + street!!.subSequence(
                1, street!!.length
            ) + ", д." + building + ", кв/офис." + apartment
    }

    // id has no @SerializedName, so it is matched by field name. Prices and counts are Int here,
    // unlike the parent's string totals. modifications and additions start as empty lists when the
    // object is built without them.
    @Parcelize
    data class OrderItem(
        var id: Int = 0,

        @SerializedName("oid")
        var oid: String = "",

        @SerializedName("title")
        var title: String = "",

        @SerializedName("state")
        var state: String = "",

        @SerializedName("count")
        var count: Int = 0,

        @SerializedName("price")
        var price: Int = 0,

        @SerializedName("total_price")
        var totalPrice: Int = 0,

        @SerializedName("dishes_cost")
        var dishesCost: Int = 0,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("modifications")
        var modifications: ArrayList<Modification> = ArrayList(),

        @SerializedName("additions")
        var additions: ArrayList<Addition> = ArrayList()
    ) : Parcelable {

        /**
         * modifierOid ties this chosen option to the modifier group it came from. count and price
         * are kept separately per modification.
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
            var modifierOid: String = "",
        ) : Parcelable

        @Parcelize
        data class Addition(
            @SerializedName("oid")
            var oid: String = "",

            @SerializedName("title")
            var title: String = "",

            @SerializedName("price")
            var price: Int = 0,
        ) : Parcelable

        /**
         * state is stored as a plain String, so the shown code does not bind it to this enum's
         * single constant.
         */
        enum class State {
            active
        }
    }

    // Unlike its siblings, this is a plain class, so equals and hashCode compare identity rather
    // than field values.
    @Parcelize
    class DeliveryKind(
        @SerializedName("delivery_kind")
        var deliveryKind: String? = null,

        @SerializedName("delay_date")
        var delayDate: String? = null,

        @SerializedName("delay_time")
        var delayTime: String? = null
    ) : Parcelable {

        /**
         * Parses delayDate as yyyy-MM-dd and delayTime as HH:mm:ss independently, then joins them
         * as day, abbreviated month, year and a space, then hours:minutes. A time of "14:30:00"
         * becomes "14:30".
         */
        val dateTime: String
            get() {
                val dateFormat = "yyyy-MM-dd"
                val timeFormat = "HH:mm:ss"
                val outputFormat = "dd MMM yyyy"
                val outputTimeFormat = "HH:mm"

                // New formatters are created on every read and use the device locale, so month
                // names follow the user's language.
                val inputDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                val outputDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
                val inputTimeFormat = SimpleDateFormat(timeFormat, Locale.getDefault())
                val outputTimeFormatDate = SimpleDateFormat(outputTimeFormat, Locale.getDefault())

                return try {
                    // If either part is null, the getter returns the placeholder "Не указано"
                    // instead of a partial value.
                    if (delayDate != null && delayTime != null) {
                        val inputDate = inputDateFormat.parse(delayDate)
                        val inputTime = inputTimeFormat.parse(delayTime)
                        outputDateFormat.format(inputDate)  + " " + outputTimeFormatDate.format(inputTime)
                    } else {
                        "Не указано"
                    }
                } catch (e: ParseException) {
                    // Unparseable text is logged and yields the same placeholder, so the getter
                    // does not throw ParseException.
                    e.printStackTrace()
                    "Не указано"
                }
            }
    }

    // success defaults to false, so a missing flag reads as not successful.
    @Parcelize
    data class Rahmet(
        @SerializedName("preorder_id")
        var preorderId: String? = null,

        @SerializedName("url")
        var url: String? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("success")
        var success: Boolean = false
    ) : Parcelable

    // These are the 3-D Secure challenge fields. @Expose appears only on paReq. It matters only if
    // Gson is configured with excludeFieldsWithoutExposeAnnotation, in which case only paReq would
    // be serialised or deserialised.
    @Parcelize
    data class Secure3dData(
        @SerializedName("MD")
        var md: String? = null,

        @SerializedName("acs_url")
        var acsUrl: String? = null,

        @SerializedName("TermUrl")
        var termUrl: String? = null,

        @Expose
        @SerializedName("PaReq")
        var paReq: String? = null
    ): Parcelable
}
