/*
 * Models a delivery address that Gson fills from server JSON, that moves between Android
 * components as a Parcelable, and that formats itself for display. The display methods join the
 * non-empty street, building, apartment, entrance and floor parts with comma separators and add
 * localized suffixes read from the given Context. The validity checks are split in two: text
 * completeness looks at city, street and building, and the coordinate checks treat an exact 0.0 as
 * unset. writeToParcel and CREATOR must keep the same field order, with a 0/1 presence flag before
 * each optional coordinate.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kz.ixtario.chocofoodapp.R
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class AddressItem(
    @SerializedName("id") var server_ID: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("street") var street: String? = null,
    @SerializedName("building") var building: String? = null,
    @SerializedName("apartment") var apartment: String? = null,
    @SerializedName("entrance") var entrance: String? = null,
    @SerializedName("floor") var floor: String? = null,
    @SerializedName("door_code") var doorCode: String? = null,
    @SerializedName("latitude") var lat: Double? = null,
    @SerializedName("comment") var comment: String? = null,
    @SerializedName("longitude") var lon: Double? = null,
    @Expose(deserialize = false, serialize = false) var isSelected: Boolean = false
) : Parcelable {

    /**
     * Set by the MVP address screen for an address typed in by hand, which awaits moderation;
     * neither sent nor kept.
     */
    @Transient
    var moderate_address: Boolean? = null

    /** Set by the MVP screens for an address placed at a restaurant's pin; neither sent nor kept. */
    @Transient
    var pinAddress: Boolean = false

    /**
     * Builds the full line by adding each non-empty part with a ", " separator, so a missing
     * street with a present building makes the text start with ", ".
     */
    fun getAddressString(context: Context): String {
        val builder = StringBuilder()

        if (!street.isNullOrEmpty()) {
            builder.append(street)
        }

        if (!building.isNullOrEmpty()) {
            builder.append(", ").append(building)
        }

        if (!apartment.isNullOrEmpty()) {
            // A numeric apartment is shown with the apartment suffix, so "12" gives ", 12
            // <suffix>". Any non-numeric value, such as "12A", is replaced by the private-property
            // label and is not shown itself.
            if(apartment?.toIntOrNull() == null){
                builder.append(", ").append(context.resources.getString(R.string.address_format_private_property))
            } else {
                builder.append(", ").append(apartment).append(" ")
                    .append(context.resources.getString(R.string.address_format_apartment))
            }
        }

        // The entrance and floor suffixes are appended directly after the value, with no space
        // between.
        if (!entrance.isNullOrEmpty()) {
            builder.append(", ").append(entrance).append(
                context.resources.getString(
                    R.string.address_format_entrance
                )
            )
        }

        if (!floor.isNullOrEmpty()) {
            builder.append(", ").append(floor)
                .append(context.resources.getString(R.string.address_format_floor))
        }

        return builder.toString()
    }

    /**
     * Shorter form with only the street and the building plus the home suffix, leaving out
     * apartment, entrance and floor.
     */
    fun getShortAddressString(context: Context): String {
        val builder = StringBuilder()

        // Menambahkan informasi jalan jika tersedia
        if (!street.isNullOrEmpty()) {
            builder.append(street)
        }

        // Menambahkan informasi bangunan jika tersedia
        if (!building.isNullOrEmpty()) {
            builder.append(", ").append(building).append(
                " " + context.resources.getString(R.string.address_format_home)
            )
        }

        return builder.toString()
    }


    /**
     * True when city, street or building is missing, or when a coordinate is exactly 0.0. A null
     * coordinate fails the == 0.0 test, so it does not count as empty here.
     */
    fun isEmptyAddress(): Boolean {
        if (city.isNullOrEmpty()
            || street.isNullOrEmpty()
            || building.isNullOrEmpty()
            || lat == 0.0
            || lon == 0.0
        ) {
            return true
        }
        return false
    }

    fun isNotValid(): Boolean {
        return city.isNullOrEmpty()
                || street.isNullOrEmpty()
                || building.isNullOrEmpty()
    }

    /**
     * Checks only the coordinates. As in isEmptyAddress, a null value is not treated as 0.0, so a
     * null lat still returns true.
     */
    fun isPartiallyValid(): Boolean {
        return !(lat == 0.0 || lon == 0.0)
    }

    /**
     * Matches on city, street and building only, unlike the data-class equals, which compares
     * every constructor property, including the id, coordinates and isSelected.
     */
    fun isEqual(addressItem: AddressItem): Boolean {
        return addressItem.city == city
                && addressItem.street == street
                && addressItem.building == building
    }


    fun getStreetAndBuilding(): String {
        val stringBuffer = StringBuilder()
        if (!street.isNullOrEmpty()) {
            stringBuffer.append(street)
        }

        if (!building.isNullOrEmpty()) {
            stringBuffer.append(", ").append(building)
        }
        return stringBuffer.toString()
    }

    /**
     * 0 is the constructor default, so this is true when the JSON gave no id or gave id 0.
     */
    fun isDefaultId(): Boolean {
        return server_ID == 0
    }

    /**
     * Exact, case-sensitive match of apartment against the given label; a null or empty apartment
     * always gives false.
     */
    fun iApartmentPrivateHouse(privateHouse: String): Boolean {
        return !apartment.isNullOrEmpty() && apartment.equals(privateHouse)
    }

    /**
     * Only these five fields go into the body. Nulls become empty strings because the map's value
     * type does not allow null.
     */
    fun addressToRequestBody(): HashMap<String, Any> {
        val postMap = HashMap<String, Any>()
        postMap["title"] = title ?: ""
        postMap["apartment"] = apartment ?: ""
        postMap["entrance"] = entrance ?: ""
        postMap["floor"] = floor ?: ""
        postMap["comment"] = comment ?: ""
        return postMap
    }

    /**
     * Haversine distance that reads null coordinates as 0.0 and returns metres. For example, two
     * points one degree of latitude apart on the same meridian give c ≈ 0.017453, so the result is
     * about 6371 × 0.017453 × 1000 ≈ 111,195 m.
     */
    fun getDistance(location: AddressItem): Double {
        val earthRadius: Int = EARTH_RADIUS_KM // Radius of earth in KM
        val x1: Double = Math.toRadians(lon ?: 0.0)
        val x2: Double = Math.toRadians(location.lon ?: 0.0)

        val y1: Double = Math.toRadians(lat ?: 0.0)
        val y2: Double = Math.toRadians(location.lat ?: 0.0)

        val dLon = x2 - x1
        val dLat = y2 - y1
        val a = sin(dLat / 2).pow(2.0) + (cos(y1) * cos(y2) * sin(dLon / 2).pow(2.0))

        val c = 2 * asin(sqrt(a))

        return earthRadius * c * 1000
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes must match createFromParcel exactly. moderate_address and pinAddress are
     * not written, so a copy read back has them at their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(server_ID)
        parcel.writeString(title)
        parcel.writeString(city)
        parcel.writeString(street)
        parcel.writeString(building)
        parcel.writeString(apartment)
        parcel.writeString(entrance)
        parcel.writeString(floor)
        parcel.writeString(doorCode)
        // A 0/1 flag is written before each coordinate so that null survives the trip, since the
        // double is written only when present.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat as Double)
        }
        parcel.writeString(comment)
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon as Double)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AddressItem> {

        /**
         * Named arguments are evaluated in the order written, which here matches writeToParcel;
         * reordering them would misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel) = AddressItem(
            server_ID = parcel.readInt(),
            title = parcel.readString(),
            city = parcel.readString(),
            street = parcel.readString(),
            building = parcel.readString(),
            apartment = parcel.readString(),
            entrance = parcel.readString(),
            floor = parcel.readString(),
            doorCode = parcel.readString(),
            lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
            comment = parcel.readString(),
            lon = if (parcel.readInt() != 0) parcel.readDouble() else null,
            isSelected = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AddressItem?> {
            return arrayOfNulls(size)
        }

    }
}
