package kz.ixtario.chocofoodapp.domain.models.restaurant

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class InactiveFavorite(
                            val restaurant: RestaurantInActive
                           ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the wrapped restaurant, so the parcel layout matches RestaurantInActive's
        // own.
        restaurant.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InactiveFavorite> {
        override fun createFromParcel(parcel: Parcel): InactiveFavorite {
            // Reads through RestaurantInActive's creator to mirror writeToParcel.
            return InactiveFavorite(parcelableCreator<RestaurantInActive>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InactiveFavorite?> {
            return arrayOfNulls(size)
        }
    }
}
