/*
 * Holds a restaurant promotion read from JSON and derives its dialog presentation from iconName:
 * the button text, a two-colour gradient and a large image. Each getter recomputes its result on
 * every access, and a null iconName gets the discount look.
 */
package kz.ixtario.chocofoodapp.domain.models.promotions

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kz.ixtario.chocofoodapp.R

@Parcelize
data class PromotionByRestaurant (
    val title: String,
    @SerializedName("title_short") val shortTitle: String,
    val description: String,
    @SerializedName("icon_name") val iconName: PromotionIconType?,
    val position: Int?
): Parcelable {
    /**
     * Gives a string resource id rather than text, so a caller needs a Context to resolve it.
     */
    val buttonText: Int
        get() = when (iconName) {
            PromotionIconType.DISCOUNT, null -> {
                R.string.dialog_promotion_discount_button_text
            }
            PromotionIconType.GIFT -> {
                R.string.dialog_promotion_gift_button_text
            }
            PromotionIconType.FREE_DELIVERY -> {
                R.string.dialog_promotion_free_delivery_button_text
            }
        }

    /**
     * Builds a new array of start and end colours on every read, parsing both hex strings each
     * time.
     */
    val gradientColors: IntArray
        get() = when (iconName) {
            PromotionIconType.DISCOUNT, null -> intArrayOf(Color.parseColor("#FF4444"), Color.parseColor("#FF1384"))
            PromotionIconType.GIFT -> intArrayOf(Color.parseColor("#7336F7"), Color.parseColor("#D321FF"))
            PromotionIconType.FREE_DELIVERY -> intArrayOf(Color.parseColor("#048848"), Color.parseColor("#06C167"))
        }

    /**
     * Picks the dialog's drawable resource id with the same icon mapping as the getters above.
     */
    val dialogImage: Int
        get() = when (iconName) {
            PromotionIconType.DISCOUNT, null -> R.drawable.promotion_icon_discount_big
            PromotionIconType.GIFT -> R.drawable.promotion_icon_gift_big
            PromotionIconType.FREE_DELIVERY -> R.drawable.promotion_icon_free_delivery_big
        }
}
