/*
 * Holds a campaign's code, raw expiry text, id and amount; Gson reads expiry from expired_at.
 */
package kz.ixtario.chocofoodapp.domain.models.promocodes

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Campaign(
    val code: String,
    @SerializedName("expired_at") val expiredAt: String,
    val id: Int,
    val value: Int
) : Parcelable
