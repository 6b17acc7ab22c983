/*
 * One address suggestion with a name, type, description and coordinates, mapped by Gson.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class YandexSuggestAddressItem(
     @SerializedName("name")
    var name:String = "",
     @SerializedName("type")
    @Expose
    var type:String= "",

     @SerializedName("desc")
    var desc:String = "",
     @SerializedName("lat")
    var lat:Double = 0.0,
     @SerializedName("lon")
    var lon: Double = 0.0
)
