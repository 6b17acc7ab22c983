/*
 * Lists the restaurant states Gson reads from snake_case keys. Each constant keeps the same key in
 * value, so code that needs the wire text uses value instead of the constant name. Only ACTIVE and
 * the content or automation states are not closures or outages by their keys.
 */
package kz.ixtario.chocofoodapp.domain.models.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets a state be written to a Parcel, for example to pass it in a Bundle along with
 * other Parcelable models.
 */
@Parcelize
enum class RestaurantState(val value: String) : Parcelable {
    @SerializedName("active")
    ACTIVE("active"),

    @SerializedName("filling_content")
    FILLING_CONTENT("filling_content"),

    @SerializedName("on_automation")
    ON_AUTOMATION("on_automation"),

    @SerializedName("closed_on_schedule")
    CLOSED_ON_SCHEDULE("closed_on_schedule"),

    @SerializedName("closed_for_price_change")
    CLOSED_FOR_PRICE_CHANGE("closed_for_price_change"),

    @SerializedName("closed_for_repairs")
    CLOSED_FOR_REPAIRS("closed_for_repairs"),

    @SerializedName("does_not_respond")
    DOES_NOT_RESPOND("does_not_respond"),

    @SerializedName("closed_by_themselves")
    CLOSED_BY_THEMSELVES("closed_by_themselves"),

    @SerializedName("delivery_does_not_work")
    DELIVERY_DOES_NOT_WORK("delivery_does_not_work"),

    @SerializedName("not_working_with_us")
    NOT_WORKING_WITH_US("not_working_with_us"),

    /**
     * Gson turns a key that matches no constant here into null, so a field of this type can be
     * null after parsing.
     */
    @SerializedName("delivery_is_not_available")
    DELIVERY_IS_NOT_AVAILABLE("delivery_is_not_available")
}
