/*
 * Carries the "token" value from JSON, an empty string until Gson sets it.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

class CreatedAccount {
    @SerializedName("token")
    var token: String = ""
}
