/*
 * Wraps an inactive restaurant as a Parcelable favorite and converts it into a ComplexRestaurant.
 * Parceling delegates entirely to the wrapped RestaurantInActive: writeToParcel writes only its
 * data, and CREATOR reads it back through parcelableCreator, so both sides must use that class's
 * own format.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kz.ixtario.chocofoodapp.domain.models.collections.ComplexRestaurant

data class InactiveFavorite(
                            val restaurant: RestaurantInActive
                           ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        restaurant.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InactiveFavorite> {
        override fun createFromParcel(parcel: Parcel): InactiveFavorite {
            return InactiveFavorite(parcelableCreator<RestaurantInActive>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InactiveFavorite?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The id argument supplies pk, since the inactive restaurant's fields copied here don't include
 * one; null categories become an empty ArrayList, and Restaurant parameters not listed take their
 * declared defaults.
 */
fun InactiveFavorite.toComplexRestaurant(id: String) = ComplexRestaurant(
    restaurant = Restaurant(
        pk = id,
        title = restaurant.title,
        schedules = restaurant.schedules,
        image = restaurant.image,
        deliveringType = restaurant.deliveringType,
        paymentMethods = restaurant.paymentMethods,
        categories = ArrayList(restaurant.categories ?: listOf()),
        state = restaurant.state,
        rating = restaurant.rating,
        isFavorite = restaurant.isFavorite
    )
)
