/*
 * Shows a white rounded card with a cashback line: a localized string with the points count, a
 * plus icon placed over a placeholder, and a color gradient painted across the text. setPlusPoints
 * builds the text and shader for a size and stores both inputs. changeSize reuses the stored
 * points and rebuilds only when the size moves between LARGE and the other sizes. A text watcher
 * installed at construction sets the card to GONE when the text is empty and VISIBLE otherwise.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayViewPlusPointsBinding
import com.yandex.pay.core.extensions.getCompatDrawable
import com.yandex.pay.core.extensions.hide
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange

/* Cashback info view for the plus card
* */
class YandexPlusPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout to the card, so plusText sits inside
     * it.
     */
    private val binding = YandexpayViewPlusPointsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Bounds are set to the intrinsic size because ImageSpan draws the drawable within its bounds.
     * This is null when the resource cannot be loaded, and setPlusPoints then hides the card.
     */
    private val plusIcon = getCompatDrawable(R.drawable.ic_plus)?.also {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }

    /**
     * These hold the last values given to setPlusPoints or changeSize, so changeSize can rebuild
     * the text without the caller sending the points again.
     */
    private var plusPoints: Int = 0
    private var size = YandexPayButtonSizeRange.LARGE

    init {
        clipToPadding = true
        radius = resources.getDimension(R.dimen.yandexpay_plus_points_view_radius)
        elevation = resources.getDimension(R.dimen.yandexpay_plus_points_view_elevation)
        setContentPadding(
            resources.getDimension(R.dimen.yandexpay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_vertical_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_vertical_padding).toInt()
        )
        setCardBackgroundColor(context.getColor(R.color.yandexpay_white))
        // From here on, every change to plusText's text updates the card's visibility.
        hideYandexPlusCardIfNoPlusPoints()
    }

    fun setPlusPoints(plusPoints: Int, size: YandexPayButtonSizeRange) {
        this.plusPoints = plusPoints
        this.size = size

        // Zero or negative points, or a missing icon, call hide and leave the previous text and
        // shader as they were. The stored points and size are still updated above.
        if (plusPoints <= 0 || plusIcon == null) {
            hide()
        } else {
            val spannablePlusText = createSpannablePlusText(plusPoints, plusIcon, size)
            // LARGE gets the six-color gradient. Every other size shares the four-color one, which
            // is why changeSize treats SMALL and MEDIUM as interchangeable.
            val gradientColors = when (size) {
                YandexPayButtonSizeRange.LARGE -> GRADIENT_COLORS_FULL
                else -> GRADIENT_COLORS_SHORT
            }

            binding.plusText.text = spannablePlusText
            // The shader goes on the TextView's paint, so it covers all of its text, not just a
            // span.
            binding.plusText.paint.shader = createColorShader(spannablePlusText, gradientColors)
            binding.plusText.requestLayout()
        }
    }

    fun changeSize(size: YandexPayButtonSizeRange) {
        if (this.size == size) return
        /*
        * Switching between small and medium only stores the new size;
        * any other change rebuilds the text in a posted callback
        */
        if (this.size == YandexPayButtonSizeRange.SMALL &&
            size == YandexPayButtonSizeRange.MEDIUM) {
            this.size = size
            return
        }
        if (this.size == YandexPayButtonSizeRange.MEDIUM &&
            size == YandexPayButtonSizeRange.SMALL) {
            this.size = size
            return
        }

        this.size = size
        // Posting defers the rebuild to the view's message queue. The lambda reads plusPoints when
        // it runs but uses the size passed to this call.
        post {
            setPlusPoints(plusPoints, size)
        }
    }

    private fun createSpannablePlusText(
        plusPoints: Int,
        plusIcon: Drawable,
        size: YandexPayButtonSizeRange
    ): SpannableString {
        val yandexPlusText = when (size) {
            YandexPayButtonSizeRange.LARGE -> {
                resources.getString(R.string.yplus_points_refund_full, plusPoints)
            }
            else -> {
                resources.getString(R.string.yplus_points_refund_short, plusPoints)
            }
        }
        // ALIGN_BASELINE rests the icon's bottom on the text baseline.
        val span = ImageSpan(plusIcon, ImageSpan.ALIGN_BASELINE)
        // Only the first placeholder is used. The string resource must contain it, because a -1
        // index would give setSpan an invalid range.
        val iconStartIndex = yandexPlusText.indexOf(ICON_PLACEHOLDER)
        val spannableYandexPlusText = SpannableString(yandexPlusText)

        // The span covers the placeholder's characters, so the icon is drawn in their place.
        spannableYandexPlusText.setSpan(
            span,
            iconStartIndex,
            iconStartIndex + ICON_PLACEHOLDER.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannableYandexPlusText
    }

    private fun createColorShader(
        spannablePlusText: SpannableString,
        gradientColors: IntArray
    ): Shader {
        // The gradient runs diagonally from the top-left to (text width, text size). Null
        // positions spread the colors evenly, for example four colors at fractions 0, 1/3, 2/3 and
        // 1 of that line. CLAMP extends the end colors beyond those points.
        return LinearGradient(
            0f, 0f, calculateTextLengthInPx(spannablePlusText), binding.plusText.textSize,
            gradientColors,
            null, Shader.TileMode.CLAMP
        )
    }

    private fun calculateTextLengthInPx(text: CharSequence): Float {
        val textBounds = Rect()
        val paint = binding.plusText.paint
        // This measures the plain string form, so the placeholder characters are measured where
        // the icon would be. The width is that of the ink bounds.
        paint.getTextBounds(text.toString(), 0, text.toString().length, textBounds)
        return textBounds.width().toFloat()
    }

    private fun hideYandexPlusCardIfNoPlusPoints() {
        binding.plusText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text removes the card from layout, and any other text makes it
                // visible.
                visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    companion object {
        private const val ICON_PLACEHOLDER = "{icon}"

        /**
         * There are six stops for LARGE text. The short set below is the last four of these.
         */
        private val GRADIENT_COLORS_FULL = intArrayOf(
            Color.parseColor("#F2991D"),
            Color.parseColor("#F06151"),
            Color.parseColor("#BE40C0"),
            Color.parseColor("#505ADD"),
            Color.parseColor("#397DDB"),
            Color.parseColor("#30ABD1")
        )

        private val GRADIENT_COLORS_SHORT = intArrayOf(
            Color.parseColor("#BE40C0"),
            Color.parseColor("#505ADD"),
            Color.parseColor("#397DDB"),
            Color.parseColor("#30ABD1")
        )
    }
}
