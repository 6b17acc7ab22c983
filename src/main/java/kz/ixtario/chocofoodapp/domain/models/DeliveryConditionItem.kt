/*
 * Holds delivery terms (delivery price, delivery time, minimum order price and a surge flag), read
 * from JSON by Gson and passed between Android components through the Parcelable code that
 * @Parcelize generates.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeliveryConditionItem(@SerializedName("delivery_price")
                                 @Expose
                                 var minDeliveryPrice: Int? = null,

                                 @SerializedName("delivery_time")
                                 @Expose
                                 var minDeliveryTime: Int? = null,

                                 @SerializedName("min_price")
                                 @Expose
                                 var minPrice: Int? = null,

                                 @SerializedName("is_surged")
                                 @Expose
                                 var isSurged: Boolean = false): Parcelable
