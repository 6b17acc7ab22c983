/*
 * Carries a receipt user's Gson-mapped JSON fields; all three are nullable Strings.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class NewReceiptUser(
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("fullname") val fullName: String?,
    @SerializedName("iin") val iin: String?,
)
