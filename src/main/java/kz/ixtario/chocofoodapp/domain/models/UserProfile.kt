/*
 * Holds a user's profile as parsed by Gson, with balance mapped to bonuses as a string. @Parcelize
 * generates the Parcel code, and the lint suppression silences the missing-CREATOR warning for it.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserProfile(
        @SerializedName("user_id") val userId: Int = 0,
        val username: String? = null,
        @SerializedName("balance")val bonuses:String?=null,
        var phone: String? = null,
        var email: String? = null,
        @SerializedName("first_name") var firstname: String? = null,
        @SerializedName("choco_account_id") val chocoAccountID: String? = null
) : Parcelable
