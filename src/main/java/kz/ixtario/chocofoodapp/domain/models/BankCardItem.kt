/*
 * Holds a bank card as Gson reads it from JSON and parcels all eight string fields by hand. The
 * Parcel constructor reads them in the same order writeToParcel writes them, and the companion
 * CREATOR uses that constructor to rebuild cards passed between Android components.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BankCardItem() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("first_six")
    var firstSix: String? = null

    @Expose
    @SerializedName("last_four")
    var lastFour: String? = null

    @Expose
    @SerializedName("card_type")
    var cardType: String? = null

    @Expose
    @SerializedName("datetime_created")
    var dateTimeCreated: String? = null

    @Expose
    @SerializedName("datetime_updated")
    var dateTimeUpdated: String? = null

    /**
     * Gson matches the key exactly as spelled in the annotation, so renaming the property leaves
     * the JSON key alone, while editing the annotation changes which field is read.
     */
    @Expose
    @SerializedName("comemnt")
    var comment: String? = null

    @Expose
    @SerializedName("token")
    var token: String? = null

    /**
     * Each readString returns null where null was written, so absent fields stay null after a
     * round trip.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        firstSix = parcel.readString()
        lastFour = parcel.readString()
        cardType = parcel.readString()
        dateTimeCreated = parcel.readString()
        dateTimeUpdated = parcel.readString()
        comment = parcel.readString()
        token = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstSix)
        parcel.writeString(lastFour)
        parcel.writeString(cardType)
        parcel.writeString(dateTimeCreated)
        parcel.writeString(dateTimeUpdated)
        parcel.writeString(comment)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankCardItem> {
        override fun createFromParcel(parcel: Parcel): BankCardItem {
            return BankCardItem(parcel)
        }

        override fun newArray(size: Int): Array<BankCardItem?> {
            return arrayOfNulls(size)
        }
    }

}
