/*
 * Models an advertisement banner as Gson reads it from JSON, with a nested Action describing what
 * the banner does. Both classes implement Parcelable by hand: writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and each companion CREATOR rebuilds
 * instances from a parcel.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdvertisementBanner : Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int?

    @Expose
    @SerializedName("banner")
    var banner: String?

    @Expose
    @SerializedName("title")
    var title: String?

    @Expose
    @SerializedName("text")
    var text: String?

    @Expose
    @SerializedName("start_date")
    var startDate: String?

    @Expose
    @SerializedName("end_date")
    var endDate: String?

    @Expose
    @SerializedName("banner_type")
    var bannerType: Int? = null

    @Expose
    @SerializedName("city")
    var city: List<Int> = ArrayList()

    /**
     * Has no Gson annotations; AdvertisementActionMapper.transform sets it by parsing the "action"
     * object inside text, and it stays null when that fails.
     */
    var action: Action? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read.
     */
    protected constructor(`in`: Parcel) {
        // A leading byte marks presence: 0 means null with no int after it, any other value means
        // an int follows.
        id = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        banner = `in`.readString()
        title = `in`.readString()
        text = `in`.readString()
        startDate = `in`.readString()
        endDate = `in`.readString()
        bannerType = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        // Action's class loader is passed so the nested class can be found while unparceling; a
        // null action written earlier reads back as null.
        action = `in`.readParcelable(Action::class.java.classLoader)
    }

    /**
     * Wraps string fields in single quotes, so a null field prints as 'null'.
     */
    override fun toString(): String {
        return "AdvertisementBanner{" +
                "id=" + id +
                ", banner='" + banner + '\''.toString() +
                ", title='" + title + '\''.toString() +
                ", text='" + text + '\''.toString() +
                ", startDate='" + startDate + '\''.toString() +
                ", endDate='" + endDate + '\''.toString() +
                ", bannerType=" + bannerType +
                ", city=" + city +
                ", action=" + action +
                '}'.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 alone for null, or 1 then the value; for example id 42 becomes byte 1 then int
        // 42, and a null bannerType becomes just byte 0.
        if (id == null) {
            dest.writeByte((0).toByte())
        } else {
            dest.writeByte((1).toByte())
            dest.writeInt(id!!)
        }
        dest.writeString(banner)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(startDate)
        dest.writeString(endDate)
        if (bannerType == null) {
            dest.writeByte((0).toByte())
        } else {
            dest.writeByte((1).toByte())
            dest.writeInt(bannerType!!)
        }
        dest.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Built by Gson from the "action" JSON object; its five strings are parceled in declaration
     * order, and nulls come back as null.
     */
    class Action : Parcelable {

        @Expose
        @SerializedName("action_type")
        var actionType: String? = null

        @Expose
        @SerializedName("section_name")
        var sectionName: String? = null

        @Expose
        @SerializedName("url")
        var url: String? = null

        @Expose
        @SerializedName("restaurant_slug")
        var restaurantSlug: String? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        protected constructor(`in`: Parcel) {
            actionType = `in`.readString()
            sectionName = `in`.readString()
            url = `in`.readString()
            restaurantSlug = `in`.readString()
            title = `in`.readString()
        }

        override fun toString(): String {
            return "Action{" +
                    "actionType='" + actionType + '\''.toString() +
                    ", sectionName='" + sectionName + '\''.toString() +
                    ", url='" + url + '\''.toString() +
                    ", restaurantSlug='" + restaurantSlug + '\'' +
                    '}'.toString()
        }

        /**
         * No-arg constructor that lets Gson create an Action with all fields null before filling
         * them.
         */
        constructor()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(actionType)
            dest.writeString(sectionName)
            dest.writeString(url)
            dest.writeString(restaurantSlug)
            dest.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this static CREATOR to rebuild an Action from a parcel and to make
         * arrays of them.
         */
        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(parcel)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds a banner through the protected Parcel constructor; newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<AdvertisementBanner> {
        override fun createFromParcel(parcel: Parcel): AdvertisementBanner {
            return AdvertisementBanner(parcel)
        }

        override fun newArray(size: Int): Array<AdvertisementBanner?> {
            return arrayOfNulls(size)
        }
    }
}
