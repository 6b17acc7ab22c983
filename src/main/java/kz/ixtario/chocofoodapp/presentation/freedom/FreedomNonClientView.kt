/*
 * Renders a rounded banner showing a bonus amount in tenge, rebuilt from scratch by each setData
 * call. build clears the old children and passes balance != 0 to setVisible, so a zero balance
 * still gets a full set of views. The layout follows FreedomClientView's: a gradient pill as a
 * direct child at the bottom-left, a square image at the bottom-end, and a weighted row with the
 * text column drawn on top. Only the message TextView gets a click listener, not the frame, and
 * click is read when that text is tapped.
 */
package kz.ixtario.chocofoodapp.presentation.freedom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.roundToInt
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.addImageToEndOfTheString
import kz.ixtario.chocofoodapp.core.extensions.setVisible

class FreedomNonClientView : FrameLayout {

    /**
     * Called from the message text's click listener; while null, a tap does nothing.
     */
    private var click: (() -> Unit)? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    init {
        setVisible(false)
    }

    fun setData(balance : Int){
        build(balance)
    }

    fun setOnCashBackInfoClick(click: () -> Unit){
        this.click = click
    }

    private fun build(balance: Int) {
        // Clearing before building keeps repeated setData calls from stacking children.
        removeAllViews()
        // A negative balance is nonzero, so it also passes true and is shown with its sign, e.g.
        // -50 → "-50".
        setVisible(balance != 0)
        buildBonusCheckout(balance)
    }

    private fun buildBonusCheckout(bonusValue: Int){
        val containerBackground = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
            setColor(Color.parseColor("#d9f1e1"))
        }

        background = containerBackground

        val mainContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.HORIZONTAL
        }

        val textContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.8F
            ).also {
                val margin = 16.dpToPx
                it.setMargins(margin, margin, margin, margin)
            }
            orientation = LinearLayout.VERTICAL
        }

        TextView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Turning off the font padding removes the extra space the font adds above and below
            // the text.
            includeFontPadding = false
            text = addImageToEndOfTheString(
                context,
                context.getString(R.string.for_purchase_will_receive_freedom_bonus),
                R.drawable.ic_info
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
            maxLines = 3
            setTextColor(Color.parseColor("#333333"))

            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                this,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )

            // The listener is on this TextView rather than the frame, so only taps on the message
            // reach click. Setting a listener also makes the TextView clickable.
            setOnClickListener {
                click?.invoke()
            }

            textContainer.addView(this)
        }

        TextView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                setPadding(10.dpToPx, 6.dpToPx, 10.dpToPx, 6.dpToPx)
                it.setMargins(
                    16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx
                )
                it.gravity = Gravity.BOTTOM
            }
            // bonusValue goes in through toString, so 1500 is passed as "1500", with no grouping
            // separators.
            text = context.getString(R.string.amount_in_tenge, bonusValue.toString())
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                14f
            )
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
            maxLines = 1
            setTextColor(resources.getColor(android.R.color.white))

            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                this,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )

            val percentBackground = GradientDrawable().apply {
                colors = intArrayOf(Color.parseColor("#01D48A"), Color.parseColor("#006FC2"))
                cornerRadius = resources.getDimension(R.dimen.cr_radius_large)
            }

            background = percentBackground

            // As in FreedomClientView, addView resolves to this frame, not textContainer. The pill
            // sits at the bottom-left inside 16dp margins and is drawn beneath the image and row
            // added after it.
            addView(this)
        }


        val imageContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1F
            )
        }

        // A square a third of the app screen width, e.g. 720 px → 240 px, anchored bottom-end with
        // only its right corners rounded.
        val imageView = ShapeableImageView(context).apply {
            layoutParams = LayoutParams(
                (ScreenUtils.getAppScreenWidth() / 3.0).roundToInt(),
                (ScreenUtils.getAppScreenWidth() / 3.0).roundToInt(),
            ).also {
                it.gravity = Gravity.BOTTOM or Gravity.END
            }
            setImageResource(R.drawable.freedom_banner_green_info)
            scaleType = ImageView.ScaleType.CENTER_CROP


            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopRightCornerSize(resources.getDimension(R.dimen.cr_radius_large))
                .setBottomRightCornerSize(resources.getDimension(R.dimen.cr_radius_large))
                .build()

            this@FreedomNonClientView.clipChildren = false
            clipToOutline = false
            clipToPadding = false
        }

        // The row is added last and drawn on top of the image and pill; its spacer, weight 1
        // against the text's 1.8, leaves the right part of the row empty above the image.
        mainContainer.addView(textContainer)
        mainContainer.addView(imageContainer)
        addView(imageView)
        addView(mainContainer)
    }
}
