/*
 * Holds one restaurant's map pin, filled from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. polygon and polygonsLatLng are never parcelled, so
 * a restored copy has polygon null and polygonsLatLng empty.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class RestaurantLocationPinsItem() : Parcelable {


    @SerializedName("id")
    var id: Int? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("logo_url")
    var logoUrl: String? = null

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    /**
     * A list of rings, each ring a list of points, each point a list of numbers.
     */
    @SerializedName("polygon")
    var polygon: List<List<List<Double>>>? = null
    /**
     * Has no SerializedName, starts empty, and nothing in this class fills it from polygon.
     */
    var polygonsLatLng: MutableList<List<LatLng>> = mutableListOf()

    @SerializedName("title")
    var title: String? = null

    /**
     * titleEn and titleKk carry no SerializedName, so Gson matches them by their field names.
     */
    var titleEn: String? = null
    var titleKk: String? = null

    /**
     * Must mirror writeToParcel's order and presence bytes, or every later field shifts. For
     * example, id 5 arrives as byte 1 then int 5, while a null id arrives as byte 0 alone.
     */
    protected constructor(parcel: Parcel) : this() {
        if (parcel.readByte() == 0.toByte()) {
            id = null
        } else {
            id = parcel.readInt()
        }
        city = parcel.readString()
        logoUrl = parcel.readString()
        if (parcel.readByte() == 0.toByte()) {
            latitude = null
        } else {
            latitude = parcel.readDouble()
        }
        if (parcel.readByte() == 0.toByte()) {
            longitude = null
        } else {
            longitude = parcel.readDouble()
        }
        title = parcel.readString()
        titleEn = parcel.readString()
        titleKk = parcel.readString()
    }

    /**
     * Each nullable number gets a 0/1 marker byte first; strings go straight through because
     * writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(city)
        parcel.writeString(logoUrl)
        if (latitude == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeDouble(latitude!!)
        }
        if (longitude == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeDouble(longitude!!)
        }
        parcel.writeString(title)
        parcel.writeString(titleEn)
        parcel.writeString(titleKk)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because the Parcelable mechanism looks up a static field by that name.
     */
    companion object CREATOR : Parcelable.Creator<RestaurantLocationPinsItem> {
        override fun createFromParcel(parcel: Parcel): RestaurantLocationPinsItem {
            return RestaurantLocationPinsItem(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantLocationPinsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "RestaurantLocationPinsItem{" +
                "id=" + id +
                ", city='" + city + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", polygon=" + polygon +
                ", latlng= " + polygonsLatLng +
                ", title='" + title + '\'' +
                ", titleEn='" + titleEn + '\'' +
                ", titleKk='" + titleKk + '\'' +
                '}'
    }


}
