/*
 * Holds a promotion's title and icon name from JSON, is parcelled by @Parcelize, and maps the icon
 * name to a drawable and a pair of colours.
 */
package kz.ixtario.chocofoodapp.domain.models.restaurant

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.R

@Parcelize
data class Promo(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon_name")
    val icon: String,
) : Parcelable {

    /**
     * Lowercases the name first, so "GIFT" and "gift" match alike. Any unknown name falls back to
     * the discount drawable with the free_delivery colours, and the colours are parsed again on
     * every call.
     */
    fun getPromoUI(): Pair<Int, IntArray> {
        return when (icon.lowercase()) {
            "free_delivery" -> R.drawable.ic_promo_delivery to intArrayOf(
                Color.parseColor("#048848"),
                Color.parseColor("#06C167")
            )
            "gift" -> R.drawable.ic_promo_gift to intArrayOf(
                Color.parseColor("#7336F7"),
                Color.parseColor("#D321FF")
            )
            "discount" -> R.drawable.ic_promo_discount to intArrayOf(
                Color.parseColor("#FF4444"),
                Color.parseColor("#FF1384")
            )
            else -> R.drawable.ic_promo_discount to intArrayOf(
                Color.parseColor("#048848"),
                Color.parseColor("#06C167")
            )
        }
    }
}
