/*
 * Holds the promotions that Gson reads from the "result" key and carries them between Android
 * components as a Parcelable. The parcel layout is an element count followed by each element's own
 * parcel data. The Parcel constructor and writeToParcel must therefore keep the same order.
 */
package kz.ixtario.chocofoodapp.domain.models.promotions

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromotionByRestaurantResult(
    @SerializedName("result")
    val promotions: List<PromotionByRestaurant>
): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<PromotionByRestaurant>().apply {
            // Reads the count that writeToParcel wrote first. A count of 2 makes the loop read two
            // elements in a row through the element type's creator.
            repeat(parcel.readInt()) {
                add(parcelableCreator<PromotionByRestaurant>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(promotions.size)
        promotions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionByRestaurantResult> {
        override fun createFromParcel(parcel: Parcel): PromotionByRestaurantResult {
            return PromotionByRestaurantResult(parcel)
        }

        override fun newArray(size: Int): Array<PromotionByRestaurantResult?> {
            return arrayOfNulls(size)
        }
    }
}
