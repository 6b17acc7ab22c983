/*
 * Wraps one result value in a Parcelable class whose parcel code Parcelize generates.
 */
package kz.ixtario.chocofoodapp.domain.models.promotions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionByRestaurantResponse(
    val result: PromotionByRestaurantResult
) : Parcelable
