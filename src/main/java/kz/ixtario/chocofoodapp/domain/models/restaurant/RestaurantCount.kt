/*
 * Wraps a single count read from the "count" JSON key; @Parcelize generates its Parcel code.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantCount(
    @SerializedName("count")
    val count: Int
) : Parcelable
