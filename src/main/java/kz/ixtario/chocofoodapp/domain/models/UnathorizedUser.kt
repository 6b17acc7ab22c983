/*
 * Gson maps the JSON token field onto a nullable string that defaults to null.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UnathorizedUser {
    @SerializedName("token")
    @Expose
    var token: String? = null
}
