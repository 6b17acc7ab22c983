/*
 * Parcelable Gson model of a status reply with an error code, a message and an optional pair of
 * URLs.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RahmetResponse(
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    val data: Data?
) : Parcelable {
    @Parcelize
    data class Data(
        @SerializedName("external_url")
        val externalUrl: String?,
        @SerializedName("inner_url")
        val innerUrl: String?
    ) : Parcelable

    /**
     * True only for the exact status "success"; null, empty or differently cased values give
     * false.
     */
    fun isSuccess() = !status.isNullOrEmpty() && status == "success"
}
