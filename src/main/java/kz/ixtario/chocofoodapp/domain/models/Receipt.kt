/*
 * Gson receipt record; only updated lacks a default, and every other field defaults to null.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class Receipt(
    val status: Status? = null,
    val response: Response? = null,
    val updated: String,
    val created: String? = null,
    val error_message: String? = null,
    val operation: String? = null
) {
    enum class Status(value: String) {
        @SerializedName("success")
        SUCCESS("success"),

        @SerializedName("failed")
        FAILED("failed")
    }
}
