/*
 * Holds one step of an order's status history: a title and a server timestamp string, both read by
 * Gson. The class writes itself to a Parcel by hand, and CREATOR rebuilds it. getTime turns the
 * timestamp into hours and minutes for display.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat

class OrderItemStatus : Parcelable {

    @SerializedName("title")
    var title: String? = null
    @SerializedName("datetime_field")
    var datetimeField: String? = null

    constructor()

    constructor(title: String, datetimeField: String) {
        this.title = title
        this.datetimeField = datetimeField
    }

    fun getTime(): String? {
        // A value whose time part is T18:42:07 comes out as 18:42. The pattern has no zone, so
        // parsing and formatting both use the device's default time zone.
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val myFormat = SimpleDateFormat("HH:mm")

        var formattedDate: String? = null

        try {
            // A null datetimeField yields null without being parsed.
            formattedDate = myFormat.format(serverFormat.parse(datetimeField ?: return null))
        } catch (e: ParseException) {
            // On a parse failure the stack trace is printed, and formattedDate stays null.
            e.printStackTrace()
        }

        return formattedDate
    }

    /**
     * Must read the fields in the same order that writeToParcel writes them: title, then
     * datetimeField.
     */
    protected constructor(`in`: Parcel) {
        this.title = `in`.readString()
        this.datetimeField = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.datetimeField)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemStatus> {
        override fun createFromParcel(parcel: Parcel): OrderItemStatus {
            return OrderItemStatus(parcel)
        }

        override fun newArray(size: Int): Array<OrderItemStatus?> {
            return arrayOfNulls(size)
        }
    }
}
