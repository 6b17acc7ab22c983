/*
 * Lists the discount kinds a promocode can carry. Each constant's value and Gson serialized name
 * equal its own name, and the enum is Parcelable.
 */
package kz.ixtario.chocofoodapp.domain.models.promocodes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DiscountType(val value: String) : Parcelable {
    @SerializedName("FIXED")
    FIXED("FIXED"),

    @SerializedName("PERCENT")
    PERCENT("PERCENT"),

    @SerializedName("DELIVERY_FIXED")
    DELIVERY_FIXED("DELIVERY_FIXED"),

    @SerializedName("DELIVERY_PERCENT")
    DELIVERY_PERCENT("DELIVERY_PERCENT"),

    @SerializedName("DEFAULT")
    DEFAULT("DEFAULT")
}
