/*
 * Holds the "status" string Gson reads from JSON, empty by default.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

class QuasaViaStatusItem {
    @SerializedName("status")
    var status: String = ""
}
