/*
 * Models a geocoding result parsed by Gson: a geometry holding a latitude and longitude, plus an
 * address split into building, city, street and district. Every field is nullable and starts null,
 * so a key missing from the JSON leaves that part null. Each toString prints its fields in braces,
 * and nested objects print through their own toString.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeocodedAddress {

    @SerializedName("geometry")
    @Expose
    var geometry: Geometry? = null
    @SerializedName("address")
    @Expose
    var address: Address? = null

    override fun toString(): String {
        return "GeocodedAddress{" +
                "geometry=" + geometry +
                ", address=" + address +
                '}'.toString()
    }

    /**
     * Only wraps location, so coordinates are reached as geometry?.location?.lat.
     */
    inner class Geometry {

        @SerializedName("location")
        @Expose
        var location: Location? = null

        override fun toString(): String {
            return "Geometry{" +
                    "location=" + location +
                    '}'.toString()
        }
    }

    inner class Address{

        @SerializedName("building")
        @Expose
        var building: String? = null
        @SerializedName("city")
        @Expose
        var city: String? = null
        @SerializedName("street")
        @Expose
        var street: String? = null
        @SerializedName("district")
        @Expose
        var district: String? = null

        /**
         * String values are printed in single quotes, and a null value prints as 'null'.
         */
        override fun toString(): String {
            return "Address{" +
                    "building='" + building + '\''.toString() +
                    ", city='" + city + '\''.toString() +
                    ", street='" + street + '\''.toString() +
                    ", district='" + district + '\''.toString() +
                    '}'.toString()
        }
    }

    inner class Location {

        @SerializedName("lat")
        @Expose
        var lat: Double? = null
        /**
         * Bound to the JSON key "long", and labelled _long by toString.
         */
        @SerializedName("long")
        @Expose
        var long: Double? = null

        override fun toString(): String {
            return "Location{" +
                    "lat=" + lat +
                    ", _long=" + long +
                    '}'.toString()
        }
    }
}
