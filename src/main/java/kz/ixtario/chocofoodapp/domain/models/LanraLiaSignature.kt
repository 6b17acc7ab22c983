package kz.ixtario.chocofoodapp.domain.models

import com.google.gson.annotations.SerializedName

/**
 * A payment provider's signature of the string the app asked to sign.
 */
data class LanraLiaSignature(
    @SerializedName("signature")
    val signature: String? = null
)
