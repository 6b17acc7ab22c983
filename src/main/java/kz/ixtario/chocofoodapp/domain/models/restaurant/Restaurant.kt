/*
 * Holds one restaurant as Gson reads it from JSON through the SerializedName keys, and lets it be
 * written to and rebuilt from an Android Parcel. Restaurant and its nested Schedule, ScheduleTime
 * and PaymentMethods each write their fields in a fixed order and rebuild them in that same order.
 * Restaurant writes its nested objects inline through their own writeToParcel and reads them back
 * through their CREATOR objects. getStateError turns the state string into a warning text taken
 * from AppController.errors.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kz.ixtario.chocofoodapp.AppController
import kz.ixtario.chocofoodapp.domain.models.Category

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and fields
 * missing from the JSON keep these defaults. isFavorite has no SerializedName, so Gson matches it
 * by its field name.
 */
data class Restaurant(
    @SerializedName("id") var pk: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("schedule") var schedules: ArrayList<Schedule> = arrayListOf(),
    @SerializedName("image") var image: String = "",
    @SerializedName("will_be_delivered_by") var deliveringType: String = "",
    @SerializedName("payment_methods") var paymentMethods: PaymentMethods = PaymentMethods(),
    @SerializedName("categories") var categories: ArrayList<Category> = arrayListOf(),
    @SerializedName("state") var state: String = "",
    @SerializedName("rating") var rating: Int = 0,
    @SerializedName("rating_out_of_five") val ratingOutOfFive: Double? = 0.0,
    @SerializedName("promotions") val promotions: List<Promo>? = null,
    var isFavorite: Boolean = false
) : Parcelable {

    /**
     * The same flag as isFavorite.
     */
    @set:JvmName("setFavoriteValue")
    var favorite: Boolean
        get() = isFavorite
        set(value) { isFavorite = value }



    data class Schedule(
        @SerializedName("started_week_day") var startedWeekDay: String = "",
        @SerializedName("started_at") var startedAt: ScheduleTime = ScheduleTime(),
        @SerializedName("ended_week_day") var endedWeekDay: String = "",
        @SerializedName("ended_at") var endedAt: ScheduleTime = ScheduleTime()
    ) : Parcelable {
        /**
         * Reads in the order writeToParcel writes: start day, start time, end day, end time. The
         * !! throws if a null string comes back, which writeToParcel never writes because these
         * fields are non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            ScheduleTime.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            ScheduleTime.CREATOR.createFromParcel(parcel)
        )

        /**
         * The nested times are written inline, with no class name, so the constructor must read
         * them with ScheduleTime.CREATOR directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(startedWeekDay)
            startedAt.writeToParcel(parcel, flags)
            parcel.writeString(endedWeekDay)
            endedAt.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcel reflection looks up.
         */
        companion object CREATOR : Parcelable.Creator<Schedule> {
            override fun createFromParcel(parcel: Parcel): Schedule {
                return Schedule(parcel)
            }

            override fun newArray(size: Int): Array<Schedule?> {
                return arrayOfNulls(size)
            }
        }

        @Keep
        data class ScheduleTime(
            @SerializedName("hour") var hour: Int = 0,
            @SerializedName("minute") var minute: Int = 0
        ) : Parcelable {
            /**
             * Reads hour, then minute, as two ints, matching writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(hour)
                parcel.writeInt(minute)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ScheduleTime> {
                override fun createFromParcel(parcel: Parcel): ScheduleTime {
                    return ScheduleTime(parcel)
                }

                override fun newArray(size: Int): Array<ScheduleTime?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Enum.valueOf is case-sensitive, so a string "monday" matches a constant here but
         * "Monday" would throw.
         */
        enum class WeekDay {
            monday, tuesday, wednesday, thursday, friday, saturday, sunday
        }
    }

    data class PaymentMethods(
        @SerializedName("cash") var cash: Boolean = false,
        @SerializedName("bonus") var bonus: Boolean = false,
        @SerializedName("card") var card: Boolean = false,
        @SerializedName("rakhmet") var rakhmet: Boolean = false
    ) : Parcelable {
        /**
         * Each boolean travels as an int in the order cash, bonus, card, rakhmet, and any nonzero
         * value reads back as true.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (cash) 1 else 0)
            parcel.writeInt(if (bonus) 1 else 0)
            parcel.writeInt(if (card) 1 else 0)
            parcel.writeInt(if (rakhmet) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PaymentMethods> {
            override fun createFromParcel(parcel: Parcel): PaymentMethods {
                return PaymentMethods(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethods?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class DeliveringType {
        VD, OD, ODN
    }

    /**
     * getStateError has no case for active or delivery_is_not_available, so those states give an
     * empty string.
     */
    enum class State {
        active, filling_content, on_automation, closed_on_schedule, closed_for_price_change, closed_for_repairs, does_not_respond, closed_by_themselves, delivery_does_not_work, not_working_with_us, delivery_is_not_available
    }

    /**
     * Matches the raw state string, not the State enum. For example, "closed_for_repairs" returns
     * closedRestOnRepairWarning, while "active", an empty state or an unknown value returns "".
     */
    fun getStateError(): String {
        return when (state) {
            "not_working_with_us" -> AppController.errors.noCollaborationWithRestWarning
            "closed_on_schedule" -> AppController.errors.closedRestOnScheduleWarning
            "filling_content" -> AppController.errors.closedRestOnUpdatingWarning
            "on_automation" -> AppController.errors.closedRestOnAutomationWarning
            "does_not_respond" -> AppController.errors.restIsUnavailableWarning
            "delivery_does_not_work" -> AppController.errors.deliveryIsUnavailableWarning
            "closed_by_themselves" -> AppController.errors.partnerClosedRestWarning
            "closed_for_price_change" -> AppController.errors.closedRestOnPricesChangeWarning
            "closed_for_repairs" -> AppController.errors.closedRestOnRepairWarning
            else -> ""
        }
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field means changing both places in step.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<Schedule>().apply {
                // Lists are size-prefixed. Two schedules are written as 2 followed by two schedule
                // blocks, and repeat(2) reads both back.
                repeat(parcel.readInt()) {
                    add(Schedule.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            PaymentMethods.CREATOR.createFromParcel(parcel),
            arrayListOf<Category>().apply {
                // Category must expose a CREATOR whose read order matches its own writeToParcel.
                repeat(parcel.readInt()) {
                    add(Category.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            if (parcel.readInt() != 0) arrayListOf<Promo>()
                .apply {
                    // parcelableCreator looks up Promo's CREATOR at runtime; this loop runs only
                    // when the presence flag just read was nonzero.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<Promo>().createFromParcel(parcel))
                    }
                } else null,
            parcel.readInt() != 0)



    /**
     * Writing order is the contract for the private Parcel constructor, which reads every value
     * back in this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pk)
        parcel.writeString(title)
        parcel.writeInt(schedules.size)
        for (schedule in schedules)
            schedule.writeToParcel(parcel, flags)
        parcel.writeString(image)
        parcel.writeString(deliveringType)
        paymentMethods.writeToParcel(parcel, flags)
        parcel.writeInt(categories.size)
        for (category in categories)
            category.writeToParcel(parcel, flags)
        parcel.writeString(state)
        parcel.writeInt(rating)
        // A nullable rating is preceded by a presence int. For 4.5 the ints and doubles written
        // are 1 and then 4.5; for null only 0 is written.
        if (ratingOutOfFive == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(ratingOutOfFive)
        }
        // A null list writes just 0, while an empty list writes 1 and then size 0, so null and
        // empty stay distinct after reading.
        if (promotions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(promotions.size)
            for (promo in promotions) promo.writeToParcel(parcel, flags)
        }
        // isFavorite is written last, so the constructor reads it as its final int.
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel when rebuilding from a Parcel, and newArray when it needs a
     * typed array of restaurants.
     */
    companion object CREATOR : Parcelable.Creator<Restaurant> {
        override fun createFromParcel(parcel: Parcel): Restaurant {
            return Restaurant(parcel)
        }

        override fun newArray(size: Int): Array<Restaurant?> {
            return arrayOfNulls(size)
        }
    }

}
