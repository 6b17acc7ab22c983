/*
 * Holds an account read from JSON by Gson and parcels it by hand through the companion CREATOR.
 */
package kz.ixtario.chocofoodapp.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthorizationAccount() : Parcelable {

    @Expose
    @SerializedName("userprofile")
    var userprofile: Userprofile? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("username")
    var username: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    /**
     * Reads id, username and email in the order writeToParcel writes them; userprofile is not in
     * the parcel and stays null.
     */
    constructor(parcel: Parcel) : this() {
        // writeValue tags the value with its type and handles null, so a null id reads back as
        // null and the as? cast keeps it nullable.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        username = parcel.readString()
        email = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(username)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gson fills the private balance from "balance"; it starts as an empty string.
     */
    class Userprofile {
        @Expose
        @SerializedName("balance")
        private var balance: String? = ""
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationAccount> {
        override fun createFromParcel(parcel: Parcel): AuthorizationAccount {
            return AuthorizationAccount(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizationAccount?> {
            return arrayOfNulls(size)
        }
    }
}
