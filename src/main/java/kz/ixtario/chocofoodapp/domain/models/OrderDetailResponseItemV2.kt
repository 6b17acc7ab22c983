/*
 * Holds the details of one food order: Gson fills it from JSON using the SerializedName keys, and
 * a hand-written Parcelable implementation lets Android pass it between components. The nested
 * address, order info and item classes, and the enums, follow the same pattern, and the outer
 * parcel embeds their encodings inline. For every class, writeToParcel and the matching
 * CREATOR.createFromParcel must touch fields in exactly the same order. Nullable numbers and
 * objects are preceded by a 0/1 presence int, and enums travel as their constant names. Beyond
 * transport, the class computes the promo discount and a few display flags and strings from the
 * decoded fields.
 */
package kz.ixtario.chocofoodapp.domain.models

import kotlinx.parcelize.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.data.utils.serialization.OrderItemListParser
import kz.ixtario.chocofoodapp.domain.models.order.DeliveryOrder
import kz.ixtario.chocofoodapp.domain.models.order.DeliveryOrderStatus
import kz.ixtario.chocofoodapp.domain.models.promocodes.DiscountType
import kz.ixtario.chocofoodapp.domain.models.promocodes.PromocodeHistoryOrder
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

/**
 * Constructor parameter order is part of the parcel contract, because createFromParcel passes its
 * reads positionally. Reordering or inserting a parameter without changing both parcel methods
 * silently assigns values to the wrong fields. status, promocode, charityPercent and charityAmount
 * have no defaults, so every Kotlin caller must pass them, even as null.
 */
data class OrderDetailResponseItemV2(

    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("status")
    var status: Status?,

    @SerializedName("items")
    @JsonAdapter(OrderItemListParser::class)
    var orderItemList: MutableList<OrderItem>? = null,

    @SerializedName("total_price")
    var totalPrice: Int? = null,
    @SerializedName("online_payment_price")
    var onlinePaymentPrice: String? = null,
    @SerializedName("online_payment_price_with_promocode")
    var onlinePaymentPriceWithPromocode: String? = null,
    @SerializedName("delivery_cost")
    var deliveryCost: Int? = null,
    @SerializedName("delivery_type")
    var deliveryType: DeliveringType? = null,
    @SerializedName("delivery_request_id")
    var deliveryRequestId: String? = null,
    @SerializedName("datetime_created")
    var dateTimeCreated: String? = null,
    @SerializedName("delivery_address")
    var deliveryAddress: DeliveryAddress? = null,
    @SerializedName("datetime_completed")
    var dateTimeCompleted: String? = null,
    @SerializedName("order_info")
    var orderInfo: OrderInfo? = null,
    @SerializedName("review_available")
    var isReviewAvailable: Boolean = false,
    @SerializedName("is_repayable")
    var isRepayable: Boolean = false,
    @SerializedName("is_order_refundable")
    var isRefundable: Boolean = false,
    @SerializedName("is_receipt_available")
    var isReceiptAvailable: Boolean = false,

    @SerializedName("promocode_price")
    var promocodePrice: Int? = null,

    @SerializedName("used_bonus_amount")
    var usedBonusAmount: Int? = null,

    @SerializedName("discount_type")
    var discountType: DiscountType? = null,

    @SerializedName("service_fee")
    var serviceFee: Int? = null,

    @SerializedName("hermes_city_id")
    var hermesCityId: Int? = null,

    var cityByCoordinates: CityByCoordinates? = null,


    @SerializedName("promocode")
    val promocode: PromocodeHistoryOrder?,

    @SerializedName("charity_percent")
    val charityPercent: Int?,

    @SerializedName("charity_amount")
    val charityAmount: Int?,

    @SerializedName("datetime_cancelled")
    var dateTimeCancelled: String? = null,

    var deliveryOrder: DeliveryOrder? = null,

    @SerializedName("freedom_cash_back_amount")
    var freedomCashBackAmount: Int? = null,

    var maxCost: Int? = null
) : Parcelable {

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Android
    // Parcelable machinery looks up when it rebuilds this class from a parcel.
    companion object CREATOR : Parcelable.Creator<OrderDetailResponseItemV2> {
        override fun createFromParcel(parcel: Parcel): OrderDetailResponseItemV2 {
            // Each argument is one read, in the same sequence writeToParcel writes. A nullable
            // field first reads its presence int: 0 means null and nothing else follows, while any
            // other value means the payload comes next. If one read is skipped or duplicated,
            // every later field is decoded from the wrong bytes.
            return OrderDetailResponseItemV2(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Status.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else with(parcel) {
                    // The element count is written right after the presence flag, so the loop
                    // knows how many OrderItem records to consume. A count of 0 yields an empty,
                    // non-null list.
                    val size = readInt()
                    val list: MutableList<OrderItem> = arrayListOf()

                    repeat(size) {
                        // Items are read through OrderItem's creator directly, with no class name
                        // in the stream, matching the raw it.writeToParcel calls on the writing
                        // side.
                        list += OrderItem.createFromParcel(parcel)
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else DeliveringType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else with(parcel) {DeliveryAddress.createFromParcel(parcel)},
                parcel.readString(),
                if (parcel.readInt() == 0) null else with(parcel) { OrderInfo.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else with(parcel){ parcelableCreator<DiscountType>().createFromParcel(this)},
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else with(parcel) { CityByCoordinates.createFromParcel(this)},
                if (parcel.readInt() == 0) null else with(parcel) { parcelableCreator<PromocodeHistoryOrder>().createFromParcel(this)},
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else with(parcel){ DeliveryOrder.createFromParcel(this)},
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; the slots start as null and are filled
         * by the framework.
         */
        override fun newArray(size: Int): Array<OrderDetailResponseItemV2?> {
            return arrayOfNulls(size)
        }
    }

    // Layout, per field in constructor order: plain ints and strings go straight in; nullable
    // values get a 0 or 1 marker first; nested Parcelables write their own fields inline. For
    // example, status = DELIVERING writes 1 followed by "DELIVERING", while status = null writes
    // only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(code)
        // The !! is needed because status is a var, so Kotlin cannot smart-cast it after the null
        // check.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum's name is written, not its value string, because the reader restores it
            // with Status.valueOf. Renaming a constant therefore changes what valueOf accepts.
            parcel.writeString(status!!.name)
        }
        if (orderItemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Size before elements is what lets createFromParcel loop exactly that many times.
            parcel.writeInt(orderItemList!!.size)
            orderItemList!!.onEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPrice!!)
        }
        // writeString accepts null by itself, and readString returns it, so String fields need no
        // presence marker.
        parcel.writeString(onlinePaymentPrice)
        parcel.writeString(onlinePaymentPriceWithPromocode)
        if (deliveryCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryCost!!)
        }
        if (deliveryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliveryType!!.name)
        }
        parcel.writeString(deliveryRequestId)
        parcel.writeString(dateTimeCreated)
        if (deliveryAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryAddress!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(dateTimeCompleted)
        if (orderInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderInfo!!.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isReviewAvailable) 1 else 0)
        parcel.writeInt(if (isRepayable) 1 else 0)
        parcel.writeInt(if (isRefundable) 1 else 0)
        parcel.writeInt(if (isReceiptAvailable) 1 else 0)
        if (promocodePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promocodePrice!!)
        }
        if (usedBonusAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(usedBonusAmount!!)
        }
        if (discountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // DiscountType writes its own fields here, and the reader rebuilds it through
            // parcelableCreator<DiscountType>(), so both sides must describe the same layout.
            discountType!!.writeToParcel(parcel, flags)
        }
        if (serviceFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceFee!!)
        }
        if (hermesCityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hermesCityId!!)
        }
        if (cityByCoordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cityByCoordinates!!.writeToParcel(parcel, flags)
        }
        if (promocode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promocode!!.writeToParcel(parcel, flags)
        }
        if (charityPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charityPercent!!)
        }
        if (charityAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charityAmount!!)
        }
        // A nullable string like the other dates, so it is written without a marker even though it
        // sits among marker-prefixed fields.
        parcel.writeString(dateTimeCancelled)

        if (deliveryOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryOrder!!.writeToParcel(parcel, flags)
        }

        if (freedomCashBackAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freedomCashBackAmount!!)
        }

        // maxCost is the last field, matching the last argument read in createFromParcel.
        if (maxCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxCost!!)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Returns the money amount the promo code takes off a given price, with promocodePrice treated
    // as 0 when null. For fixed types the discount is capped at the price: with promocodePrice 500
    // and price 300 it returns 300, while with promocodePrice 200 it falls through and returns
    // 200. Percent types treat promocodePrice as a percentage of price. A null or any other
    // discount type returns promocodePrice unchanged.
    fun getDiscountedPrice(price: Int): Int {
        val promocodePrice = this.promocodePrice ?: 0
        when (discountType) {
            DiscountType.FIXED, DiscountType.DELIVERY_FIXED -> {
                if (promocodePrice >= price) return price
            }

            DiscountType.PERCENT, DiscountType.DELIVERY_PERCENT -> {

                // Rounds up, so a fractional discount favours the customer: price 1999 at 15
                // percent gives 299.85, which becomes 300. A null promocodePrice gives 0 here.
                return Math.ceil(price * (promocodePrice.toDouble() / 100)).toInt()
            }

            else -> {}
        }
        return promocodePrice
    }

    // Delivery address as received in JSON. Parcelled as eight nullable strings in declaration
    // order, city through doorCode.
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
    ): Parcelable{
        /**
         * Builds a one-line address from street, building, apartment, entrance and floor only;
         * city, block and doorCode are not included. Null or empty parts are skipped. For example,
         * street "Abai", building "10", apartment "5" and floor "3" give "Abai, 10 дом, 5 кв/офис,
         * 3 этаж.". If street is missing, the string starts with the ", " separator of the next
         * part.
         */
        val addressString: String
            get() {
                val stringBuilder = StringBuilder()
                if (street != null && street!!.isNotEmpty()) {
                    stringBuilder.append(street)
                }

                if (building != null && building!!.isNotEmpty()) {
                    stringBuilder.append(", ").append(building).append(" дом")
                }

                if (apartment != null && apartment!!.isNotEmpty()) {
                    var postfix = " кв/офис"

                    // The match is exact and case-sensitive, because ignoreCase is false. Only
                    // that apartment text drops the " кв/офис" suffix, so it is shown alone.
                    if (apartment!!.equals("Частный дом", ignoreCase = false)) {
                        postfix = ""
                    }

                    stringBuilder.append(", ").append(apartment).append(postfix)
                }

                if (entrance != null && entrance!!.isNotEmpty()) {
                    stringBuilder.append(", ").append(entrance).append(" подъезд")
                }

                if (floor != null && floor!!.isNotEmpty()) {
                    stringBuilder.append(", ").append(floor).append(" этаж.")
                }

                return stringBuilder.toString()
            }

        /**
         * Same CREATOR pattern as the outer class, with no presence markers because every field is
         * a nullable String.
         */
        companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
            override fun createFromParcel(parcel: Parcel): DeliveryAddress {
                // The eight reads map positionally to city, street, building, block, apartment,
                // entrance, floor, doorCode, mirroring writeToParcel.
                return DeliveryAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeliveryAddress?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order must stay in step with the constructor order used by createFromParcel above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeString(street)
            parcel.writeString(building)
            parcel.writeString(block)
            parcel.writeString(apartment)
            parcel.writeString(entrance)
            parcel.writeString(floor)
            parcel.writeString(doorCode)
        }
    }

    // Restaurant, payment and timing details of the order. isReviewClosed defaults to true when
    // JSON omits it, but a parcel always restores the value that was written.
    data class OrderInfo(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("comment")
        var comment: String? = null,
        @SerializedName("person_amount")
        var personAmount: Int = 0,
        @SerializedName("payment_type")
        var paymentType: Payment? = null,
        @SerializedName("restaurant_id")
        var restaurantId: String? = null,
        @SerializedName("restaurant_title")
        var restaurantTitle: String? = null,
        @SerializedName("restaurant_image")
        var restaurantImage: String? = null,
        @SerializedName("is_review_closed")
        var isReviewClosed: Boolean = true,
        @SerializedName("delivery_time")
        val deliveryTime: DeliveryTime?,
        @SerializedName("restaurant_rating_out_of_five")
        val ratingRest: Double?,
        @SerializedName("geo_coordinates")
        val geoCoordinates: GeoCoordinates?
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<OrderInfo> {
            override fun createFromParcel(parcel: Parcel): OrderInfo {
                // Read order is id, comment, personAmount, paymentType (marker plus name), the
                // three restaurant strings, isReviewClosed, then marker-prefixed deliveryTime,
                // ratingRest and geoCoordinates. This matches writeToParcel below.
                return OrderInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if(parcel.readInt() == 0) null else Payment.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else with(parcel){ DeliveryTime.CREATOR.createFromParcel(this) },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else with(parcel){ GeoCoordinates.createFromParcel(this) }
                )
            }

            override fun newArray(size: Int): Array<OrderInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Formats a minutes range for display. lowMin "30" and upperMin "45" give "30 - 45 мин";
         * only upperMin "45" gives " - 45 мин"; both empty give " мин". A null deliveryTime
         * returns "" without the suffix.
         */
        val deliveryTimeString: String
            get() {
                if (deliveryTime == null) {
                    return ""
                }

                val stringBuilder = StringBuilder()
                if (deliveryTime.lowMin != null && deliveryTime.lowMin?.isNotEmpty() == true) {
                    stringBuilder.append(deliveryTime.lowMin)
                }
                if (deliveryTime.upperMin != null && deliveryTime.upperMin?.isNotEmpty() == true) {
                    stringBuilder
                        .append(" - ")
                        .append(deliveryTime.upperMin)
                }
                stringBuilder.append(" мин")

                return stringBuilder.toString()
            }

        /**
         * Maps paymentType to a localized label from string resources. CARD and KASPI share one
         * label, and a null paymentType falls back to String.empty().
         */
        fun getPayment(context: Context): String {
            return when (paymentType) {
                Payment.CASH -> context.resources.getString(R.string.order_details_payment_type_cash)
                Payment.CARD, Payment.KASPI -> context.resources.getString(R.string.order_details_payment_type_card)
                Payment.RAHMET -> context.resources.getString(R.string.order_details_payment_type_choco)
                Payment.BALANCE -> context.resources.getString(R.string.order_details_payment_type_bonus)
                Payment.FULL_PROMOCODE -> context.resources.getString(R.string.order_details_payment_type_promocode)
                else -> String.empty()
            }
        }

        /**
         * Same mapping as getPayment except for the CASH and CARD/KASPI labels, which come from
         * different string resources. The other cases reuse the same resources.
         */
        fun getPaymentForHistoryOrder(context: Context): String {
            return when (paymentType) {
                Payment.CASH -> context.resources.getString(R.string.text_cash)
                Payment.CARD, Payment.KASPI -> context.resources.getString(R.string.payment_card)
                Payment.RAHMET -> context.resources.getString(R.string.order_details_payment_type_choco)
                Payment.BALANCE -> context.resources.getString(R.string.order_details_payment_type_bonus)
                Payment.FULL_PROMOCODE -> context.resources.getString(R.string.order_details_payment_type_promocode)
                else -> String.empty()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The ratingRest Double is written with writeDouble after its marker, matching readDouble
         * on the reading side.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(comment)
            parcel.writeInt(personAmount)
            if (paymentType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(paymentType!!.name)
            }
            parcel.writeString(restaurantId)
            parcel.writeString(restaurantTitle)
            parcel.writeString(restaurantImage)
            parcel.writeInt(if (isReviewClosed) 1 else 0)
            if (deliveryTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                deliveryTime!!.writeToParcel(parcel, flags)
            }
            if (ratingRest == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(ratingRest!!)
            }
            if (geoCoordinates == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                geoCoordinates!!.writeToParcel(parcel, flags)
            }
        }
    }

    // SerializedName gives the JSON key Gson matches for each constant, and value carries the same
    // text. NONE has no annotation. Parcels store the constant name, not value.
    enum class Status(val value: String) {
        @SerializedName("new")
        NEW("new"),
        @SerializedName("restaurant_accepted")
        RESTAURANT_ACCEPTED("restaurant_accepted"),
        @SerializedName("process")
        PROCESS("process"),
        @SerializedName("in_restaurant")
        IN_RESTAURANT("in_restaurant"),
        @SerializedName("restaurant")
        RESTAURANT("restaurant"),
        @SerializedName("approved")
        APPROVED("approved"),
        @SerializedName("cancelled_process")
        CANCELLED_PROCESS("cancelled_process"),
        @SerializedName("delivering")
        DELIVERING("delivering"),
        @SerializedName("delivered")
        DELIVERED("delivered"),
        @SerializedName("completed")
        COMPLETED("completed"),
        @SerializedName("restaurant_rejected")
        RESTAURANT_REJECTED("restaurant_rejected"),
        @SerializedName("cancelled")
        CANCELLED("cancelled"),
        @SerializedName("payment_process")
        PAYMENT_PROCESS("payment_process"),
        @SerializedName("sent_to_delivery")
        SENT_TO_DELIVERY("sent_to_delivery"),
        @SerializedName("restaurant_auto_cancell")
        RESTAURANT_AUTO_CANCELL("restaurant_auto_cancell"),
        @SerializedName("not_paid")
        NOT_PAID("not_paid"),
        @SerializedName("operator_cancelled")
        OPERATOR_CANCELLED("operator_cancelled"),
        @SerializedName("buyout")
        BUYOUT("buyout"),
        NONE("none")
    }

    // Delivery type codes whose JSON keys equal both the constant names and their value strings.
    enum class DeliveringType(val value: String) {
        @SerializedName("VD")
        VD("VD"),
        @SerializedName("OD")
        OD("OD"),
        @SerializedName("ODN")
        ODN("ODN")
    }

    // Payment method keys from the order JSON. KASPI is grouped with CARD by both label methods in
    // OrderInfo.
    enum class Payment(val value: String) {
        @SerializedName("cash")
        CASH("cash"),
        @SerializedName("card")
        CARD("card"),
        @SerializedName("rahmet")
        RAHMET("rahmet"),
        @SerializedName("balance")
        BALANCE("balance"),
        @SerializedName("full_promocode")
        FULL_PROMOCODE("full_promocode"),
        @SerializedName("kaspi")
        KASPI("kaspi")

    }

    // One ordered line with its chosen modifications and additions. item and oid are non-null
    // Strings, which is why the reader below can use readString()!! for them. The id parameter has
    // no SerializedName.
    data class OrderItem(
        var id: Int = 0,
        @SerializedName("item")
        var item: String = "",
        @SerializedName("count")
        var count: Int = 0,
        @SerializedName("price")
        var price: Int = 0,
        @SerializedName("modifications")
        var modifications: ArrayList<Modification> = arrayListOf(),
        @SerializedName("additions")
        var additions: ArrayList<Addition> = arrayListOf(),
        @SerializedName("category")
        var category: String? = null,
        @SerializedName("oid")
        var oid: String = ""
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(parcel: Parcel): OrderItem {
                // Reads id, item, count, price, then the modifications list, then the additions
                // list (each prefixed by its size), then category and oid. Because item and oid
                // are read with !!, a null in either slot would throw here.
                return OrderItem(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    with(parcel){
                        // Lists here have no null marker, only a size, since the fields are
                        // non-null and writeToParcel always writes the size.
                        val count = readInt()
                        val list : ArrayList<Modification> = arrayListOf()
                        repeat(count){
                            list += Modification.createFromParcel(parcel)
                        }
                        list
                    },
                    with(parcel){
                        val count = readInt()
                        val list : ArrayList<Addition> = arrayListOf()
                        repeat(count){
                            list += Addition.createFromParcel(parcel)
                        }
                        list
                    },
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OrderItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Sum of the identifying fields' hash codes; count is left out.
         */
        fun getPrimaryHashCode(): Int {
            // Int addition wraps on overflow without error, so the sum is only a hash, not a
            // unique key. Two items that differ only in count get the same result.
            var hashCode = id.hashCode() + item.hashCode() + price.hashCode() + oid.hashCode()
            category?.let {
                hashCode += it.hashCode()
            }
            // Empty lists are skipped rather than added. An empty ArrayList's hashCode is 1, so
            // this makes an item without modifications contribute 0 instead of 1. A non-empty list
            // hash depends on element order and on each data-class element's fields.
            if (modifications.size > 0)
                hashCode += modifications.hashCode()
            if (additions.size > 0)
                hashCode += additions.hashCode()

            return hashCode
        }

        /**
         * A chosen modification of an item. All String fields are non-null, and the reader uses
         * readString()!! for each of them. modifierOid has no SerializedName.
         */
        data class Modification(
            @SerializedName("oid")
            var oid: String = "",
            @SerializedName("modification")
            var title: String = "",
            @SerializedName("price")
            var price: Int = 0,
            @SerializedName("count")
            var count: Int = 0,
            var modifierOid: String = ""
        ) : Parcelable {

            companion object CREATOR : Parcelable.Creator<Modification> {
                override fun createFromParcel(parcel: Parcel): Modification {
                    // Positional reads: oid, title, price, count, modifierOid, mirroring
                    // writeToParcel.
                    return Modification(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }
                override fun newArray(size: Int): Array<Modification?> {
                    return arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int {
                return 0
            }
            /**
             * Must keep the same field order as createFromParcel, because modifications are
             * embedded inline inside the OrderItem stream.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(oid)
                parcel.writeString(title)
                parcel.writeInt(price)
                parcel.writeInt(count)
                parcel.writeString(modifierOid)
            }
        }

        /**
         * An extra added to an item, parcelled as two non-null strings and a price.
         */
        data class Addition(
            @SerializedName("oid")
            var oid: String = "",
            @SerializedName("addition")
            var addition: String = "",
            @SerializedName("price")
            var price: Int = 0
        ) : Parcelable {

            companion object CREATOR : Parcelable.Creator<Addition> {
                override fun createFromParcel(parcel: Parcel): Addition {
                    // Reads oid, addition, price in the order writeToParcel writes them.
                    return Addition(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }
                override fun newArray(size: Int): Array<Addition?> {
                    return arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int {
                return 0
            }
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(oid)
                parcel.writeString(addition)
                parcel.writeInt(price)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
        /**
         * Each list is written as its size followed by every element's own fields. category is the
         * only nullable value and relies on writeString accepting null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(item)
            parcel.writeInt(count)
            parcel.writeInt(price)
            with(parcel){
                writeInt(modifications.size)
                modifications.onEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            with(parcel){
                writeInt(additions.size)
                additions.onEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(category)
            parcel.writeString(oid)
        }

    }

    // True when the order status is DELIVERING or DELIVERED, or when the delivery order is awaited
    // in the restaurant or picked up. With a null deliveryOrder, the safe call yields null, which
    // is not in the set, so only the order status decides.
    val isCourierShown: Boolean
        get() = (status in setOf(Status.DELIVERING, Status.DELIVERED)) ||
            (deliveryOrder?.status in setOf(DeliveryOrderStatus.AWAITED_IN_RESTAURANT, DeliveryOrderStatus.PICKED_UP))

    // True only if the payment is neither CASH nor BALANCE and the status is not NEW. A null
    // orderInfo yields a null paymentType, which passes both payment checks, so such an order
    // shows as true unless it is NEW. The elvis binds tighter than !=, so the last line compares
    // paymentType itself with BALANCE.
    val isReceiptShow: Boolean
        get() = this.orderInfo?.paymentType != Payment.CASH &&
                !setOf(Status.NEW).contains(this.status) &&
                this.orderInfo?.paymentType ?: null != Payment.BALANCE

}
