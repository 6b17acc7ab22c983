/*
 * Holds one order awaiting review and passes it between Android components as a Parcelable. The
 * Parcel constructor rebuilds exactly the fields writeToParcel writes, in the same order.
 * dateFormat reformats the stored timestamp for display.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class AvailableReviewsItem : Parcelable {
    var items = 0
    var order_id = 0
    var order_code = 0
    var restaurant_title: String? = null
    var datetime_created: String? = null
    var total_price = 0.0

    val dateFormat: String?
        get() {
            // Turns a yyyy-MM-ddTHH:mm:ss timestamp into dd.MM.yyyy text.
            val formatDate = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss")
            var formatted: String? = null
            try {
                // A null timestamp exits the getter with null before parsing.
                val date = formatDate.parse(datetime_created ?: return null)
                formatted = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return formatted
        }

    constructor()
    {

    }
    /**
     * Fields must be read in writeToParcel's order, or each later value lands in the wrong
     * property.
     */
    protected constructor(`in`: Parcel) {
        items = `in`.readInt()
        order_id = `in`.readInt()
        order_code = `in`.readInt()
        restaurant_title = `in`.readString()
        datetime_created = `in`.readString()
        total_price = `in`.readDouble()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items)
        dest.writeInt(order_id)
        dest.writeInt(order_code)
        dest.writeString(restaurant_title)
        dest.writeString(datetime_created)
        dest.writeDouble(total_price)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static field it looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<AvailableReviewsItem> {
        override fun createFromParcel(parcel: Parcel): AvailableReviewsItem {
            return AvailableReviewsItem(parcel)
        }

        override fun newArray(size: Int): Array<AvailableReviewsItem?> {
            return arrayOfNulls(size)
        }
    }
}
