/*
 * Holds the reply to a code request, whose status becomes null for any value other than "success".
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * Reply to an SMS code request; data.hash identifies the request when the code is verified.
 */
data class IxtarioAccount(
    @SerializedName("status")
    val status: ChocoAccStatus? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: Data? = null
) {
    /**
     * The hash stays null if the reply carries no data.
     */
    data class Data(
        @SerializedName("hash")
        val hash: String? = null
    )
}
