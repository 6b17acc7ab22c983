/*
 * Carries a new review's order, text, rating, restaurant and user ids across Android Parcel
 * boundaries. Instances are built only from a Parcel through CREATOR, and their fields can be
 * reassigned afterwards.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

class ReviewCreate protected constructor(parcel: Parcel) :
    Parcelable {

    /**
     * Property initializers read the Parcel in declaration order, which must match the write order
     * in writeToParcel, or values shift into the wrong fields.
     */
    var order: Int = parcel.readInt()
    var text: String? = parcel.readString()
    var rating: Int = parcel.readInt()
    var restaurant: Int = parcel.readInt()
    var user: Int = parcel.readInt()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(order)
        dest.writeString(text)
        dest.writeInt(rating)
        dest.writeInt(restaurant)
        dest.writeInt(user)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReviewCreate{" +
                "order=" + order +
                ", text='" + text + '\'' +
                ", rating=" + rating +
                ", restaurant=" + restaurant +
                ", user=" + user +
                '}'
    }

    companion object CREATOR : Parcelable.Creator<ReviewCreate> {
        override fun createFromParcel(parcel: Parcel): ReviewCreate {
            return ReviewCreate(parcel)
        }

        override fun newArray(size: Int): Array<ReviewCreate?> {
            return arrayOfNulls(size)
        }
    }
}
