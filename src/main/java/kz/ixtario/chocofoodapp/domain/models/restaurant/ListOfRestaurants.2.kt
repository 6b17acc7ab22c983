package kz.ixtario.chocofoodapp.domain.models.restaurant

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListOfRestaurants (
    @SerializedName("total_count")
    var totalCount: Int,
    @SerializedName("total_page")
    var totalPage : Int,
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName("limit")
    var limit: Int,
    @SerializedName("result")
    var result: List<RestaurantResult>

): Parcelable {
    data class RestaurantResult(
        @SerializedName("restaurant")
        var restaurant: SpecificRestaurant,
        @SerializedName("delivery")
        var delivery: SpecificDelivery,
        @SerializedName("joined_at")
        var joinedAt: String? = null,
    ): Parcelable{
        fun getDeliveryLimit(): String{
            // With lowLimitMinutes 30 and upperLimitMinutes 45 this yields "30 - 45 мин"; the
            // defaults of 0 give "0 - 0 мин".
            return "${delivery.lowLimitMinutes} - ${delivery.upperLimitMinutes} мин"
        }
        data class SpecificDelivery (
            @SerializedName("delivery_min_cost")
            var deliveryMinCost: Int = 0,
            @SerializedName("delivery_max_cost")
            var deliveryMaxCost: Int = 0,
            @SerializedName("low_limit_minutes")
            var lowLimitMinutes: Int = 0,
            @SerializedName("upper_limit_minutes")
            var upperLimitMinutes: Int = 0
        ) : Parcelable {
            /**
             * The four Ints are written in declaration order and must be read back in the same
             * order by CREATOR.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(deliveryMinCost)
                parcel.writeInt(deliveryMaxCost)
                parcel.writeInt(lowLimitMinutes)
                parcel.writeInt(upperLimitMinutes)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SpecificDelivery> = object : Parcelable.Creator<SpecificDelivery> {
                    // Fields are read in the same order writeToParcel wrote them.
                    override fun createFromParcel(parcel: Parcel): SpecificDelivery {
                        return SpecificDelivery(
                            deliveryMinCost = parcel.readInt(),
                            deliveryMaxCost = parcel.readInt(),
                            lowLimitMinutes = parcel.readInt(),
                            upperLimitMinutes = parcel.readInt()
                        )
                    }

                    override fun newArray(size: Int): Array<SpecificDelivery?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class SpecificRestaurant (
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("title")
            var title: String = "",
            @SerializedName("state")
            var state: String = "",
            @SerializedName("image")
            var image: String = "",
            @SerializedName("rating")
            var rating: Int = 0,
            @SerializedName("will_be_delivered_by")
            var deliveringType: String = "",
            @SerializedName("city_id")
            var cityId: Int = 0,
            @SerializedName("promotions")
            val promotions: List<Promo>? = null,
            var isFavorite: Boolean = false
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(title)
                parcel.writeString(state)
                parcel.writeString(image)
                parcel.writeInt(rating)
                parcel.writeString(deliveringType)
                parcel.writeInt(cityId)
                // A flag of 0 or 1 precedes the list so that null and an empty list stay distinct
                // after the round trip: null writes 0, an empty list writes 1 then 0.
                if(promotions == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeInt(promotions.size)
                    promotions.forEach {
                        // Each Promo writes its own fields in place; Promo.CREATOR must read
                        // exactly as many values back, or every field after the list is read
                        // misaligned.
                        it.writeToParcel(parcel, flags)
                    }
                }
                // Parcel has no boolean write here, so the flag travels as an Int and is read back
                // as true for any nonzero value.
                parcel.writeInt(if (isFavorite) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SpecificRestaurant> = object : Parcelable.Creator<SpecificRestaurant> {
                    override fun createFromParcel(parcel: Parcel): SpecificRestaurant {
                        return SpecificRestaurant(
                            id = parcel.readInt(),
                            title = parcel.readString()!!,
                            state = parcel.readString()!!,
                            image = parcel.readString()!!,
                            rating = parcel.readInt(),
                            deliveringType = parcel.readString()!!,
                            cityId = parcel.readInt(),
                            promotions = if(parcel.readInt() == 0) null else {
                                val list = mutableListOf<Promo>()
                                repeat(parcel.readInt()){
                                    list.add(parcelableCreator<Promo>().createFromParcel(parcel))
                                }
                                list
                            },
                            isFavorite = parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<SpecificRestaurant?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nested objects are flattened into the same parcel rather than written as
            // Parcelables, so their order here must match the CREATOR calls below: restaurant,
            // then delivery, then joinedAt.
            restaurant.writeToParcel(parcel, flags)
            delivery.writeToParcel(parcel, flags)
            // joinedAt may be null; writeString accepts null and readString returns it, so no
            // presence flag is needed.
            parcel.writeString(joinedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RestaurantResult> {
                override fun createFromParcel(parcel: Parcel): RestaurantResult {
                    return RestaurantResult(
                        restaurant = SpecificRestaurant.CREATOR.createFromParcel(parcel),
                        delivery = SpecificDelivery.CREATOR.createFromParcel(parcel),
                        joinedAt = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<RestaurantResult?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalCount)
        parcel.writeInt(totalPage)
        parcel.writeInt(currentPage)
        parcel.writeInt(limit)
        // The count is written before the items so createFromParcel knows how many
        // RestaurantResult entries to read back; an empty list writes only 0.
        parcel.writeInt(result.size)
        for (res in result) {
            res.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListOfRestaurants> {
        override fun createFromParcel(parcel: Parcel): ListOfRestaurants {
            // Constructor arguments are read in the declared order totalCount, totalPage,
            // currentPage, limit, so they must match the writes in writeToParcel exactly.
            return ListOfRestaurants(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                mutableListOf<RestaurantResult>().apply {
                    repeat(parcel.readInt()){ add(
                        RestaurantResult.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<ListOfRestaurants?> {
            return arrayOfNulls(size)
        }
    }
}
