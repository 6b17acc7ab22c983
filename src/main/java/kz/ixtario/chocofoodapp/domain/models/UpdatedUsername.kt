/*
 * Holds a first and last name, mapped by Gson to first_name and last_name.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class UpdatedUsername(@SerializedName("first_name") var firstName:String ="",
                           @SerializedName("last_name") var lastName:String="")
