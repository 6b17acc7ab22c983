/*
 * Generic envelope that Gson fills from the JSON key result; T is covariant.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

class ResultWrapper<out T>(
    @SerializedName("result") val result: T
)
