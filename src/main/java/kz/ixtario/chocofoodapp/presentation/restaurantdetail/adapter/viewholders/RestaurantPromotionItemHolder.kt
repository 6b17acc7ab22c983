/*
 * Renders a promotion chip: the short title split by splitTextIntoTwo, a white rounded frame
 * behind the title, and a rounded background whose color, icon and title gradient depend on the
 * promotion's icon type. Each bind builds new drawables, picks one of three styles in a when on
 * the icon type, and paints the title through a linear gradient shader set on its text paint.
 */
package kz.ixtario.chocofoodapp.presentation.restaurantdetail.adapter.viewholders

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable

import androidx.recyclerview.widget.RecyclerView

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.splitTextIntoTwo
import kz.ixtario.chocofoodapp.databinding.ViewholderRestaurantPromotionItemBinding
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionByRestaurant
import kz.ixtario.chocofoodapp.domain.models.promotions.PromotionIconType

class RestaurantPromotionItemHolder (
    val context: Context,
    val binding: ViewholderRestaurantPromotionItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(promotion: PromotionByRestaurant) = with(binding) {
        promotionTitle.text = promotion.shortTitle.splitTextIntoTwo()

        val gdForTitle = GradientDrawable().apply {
            cornerRadius = 14.dpToPx.toFloat()
            setColor(context.getColor(R.color.white))
        }
        promotionTitleFrameLayout.background = gdForTitle

        val gd = GradientDrawable().apply {
            cornerRadius = 16.dpToPx.toFloat()
        }

        // The gradient runs from (0, 0) to (measured text width, text size) and repeats beyond
        // that, since the tile mode is REPEAT; a title measuring 120px gets one full color run
        // over its first 120px.
        val expectedWidth = promotionTitle.paint.measureText(promotionTitle.text.toString())
        val textShader: Shader = when(promotion.iconName){
            PromotionIconType.FREE_DELIVERY -> {
                gd.setColor(context.getColor(R.color.choco_color_light_green))
                promotionIconImage.setImageResource(R.drawable.promotion_icon_free_delivery)
                promotionTitle.setTextColor(context.getColor(R.color.choco_color_light_green))
                LinearGradient(0f, 0f, expectedWidth, promotionTitle.textSize,
                    intArrayOf(Color.parseColor("#048848"),
                        Color.parseColor("#06C167")), null, Shader.TileMode.REPEAT);
            }
            PromotionIconType.DISCOUNT -> {
                gd.setColor(context.getColor(R.color.choco_color36))
                promotionIconImage.setImageResource(R.drawable.promotion_icon_discount)
                promotionTitle.setTextColor(context.getColor(R.color.choco_color36))

                LinearGradient(0f, 0f, expectedWidth, promotionTitle.textSize,
                    intArrayOf(Color.parseColor("#FF4444"),
                        Color.parseColor("#FF1384")), null, Shader.TileMode.REPEAT);
            }
            // A missing icon type gets the gift styling, and this branch leaves the title's text
            // color as it was.
            PromotionIconType.GIFT, null -> {
                gd.setColor(context.getColor(R.color.choco_color_purple_background))
                promotionIconImage.setImageResource(R.drawable.promotion_icon_gift)

                LinearGradient(0f, 0f, expectedWidth, promotionTitle.textSize,
                    intArrayOf(Color.parseColor("#7336F7"),
                        Color.parseColor("#D321FF")), null, Shader.TileMode.REPEAT);
            }
        }
        // Once a shader is set on the paint, text is drawn with the gradient rather than with the
        // solid text color set above.
        promotionTitle.paint.setShader(textShader)
        promotionRootView.background = gd
    }
}
