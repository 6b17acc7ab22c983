/*
 * Pairs a Campaign with a promocode id and state, and is Parcelable.
 */
package kz.ixtario.chocofoodapp.domain.models.promocodes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Promocode(
    val campaign: Campaign,
    val id: Int,
    val state: PromocodeState
) : Parcelable {
    override fun toString(): String {
        // A campaign value of 500 with code ABC renders as "-500 ₸, ABC".
        return "-${campaign.value} ₸, ${campaign.code}"
    }
}
