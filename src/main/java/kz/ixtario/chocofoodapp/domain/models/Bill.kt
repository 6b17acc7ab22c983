/*
 * Parcelable bill model made of a nullable provider name and the parsed "response_body" object.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bill(
    val provider: String?,
    @SerializedName("response_body")
    val responseBody: BillResponseBody?
) : Parcelable
