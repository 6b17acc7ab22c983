/*
 * Parcelable Gson model of food types and promotions.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.domain.models.promotions.RestaurantPromotion

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps the empty
 * lists when keys are missing.
 */
@Parcelize
data class RestaurantExtended(
    @SerializedName("food_types") var foodTypes: ArrayList<FoodType> = arrayListOf(),
    @SerializedName("promotions") var promotions: ArrayList<RestaurantPromotion> = arrayListOf()
) : Parcelable
