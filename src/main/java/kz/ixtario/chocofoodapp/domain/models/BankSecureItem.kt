/*
 * Gson model that pairs a type string with nested secure3d data; every field defaults to null, so
 * keys missing from the JSON stay null.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankSecureItem (
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("secure3d_data")
    @Expose
    val secureData: SecureData? = null,
) {
    /**
     * JSON keys keep the server's mixed casing, such as "MD", "PaReq" and "acs_url", so each field
     * needs its own SerializedName.
     */
    data class SecureData(
        @SerializedName("MD")
        @Expose
        val md: String? = null,
        @SerializedName("acs_url")
        @Expose
        val acsUrl: String? = null,
        @SerializedName("TermUrl")
        @Expose
        val termUrl: String? = null,
        @SerializedName("PaReq")
        @Expose
        val paReq: String? = null,
    )
}
