/*
 * Holds two token strings and an account id, mapped by Gson to snake_case JSON keys. Each field
 * defaults to an empty string.
 */
package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

data class VerifiedPhoneItem(@SerializedName("verified_phone_token")
                             var verifiedPhoneToken: String = "",
                             @SerializedName("token")
                             var token: String = "",
                             @SerializedName("choco_account_id")
                             var chocoAccountId: String = "")
