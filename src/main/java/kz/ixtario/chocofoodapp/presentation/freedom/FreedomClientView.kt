/*
 * Renders a rounded banner for a FreedomUser and rebuilds all of its child views in code on every
 * setData call. build picks one of two layouts. When isAgreementAccepted is true it shows a
 * cashback percent pill; otherwise it shows a prompt with a details pill. Each path installs its
 * own click listener on the whole frame. Both layouts give this frame three direct children: a
 * gradient pill at the bottom-left, a square image at the bottom-end, and, added last, a
 * horizontal row whose weighted text column is drawn over them. The two callbacks are read only
 * when a click happens, so they can be set before or after setData.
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
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.domain.models.FreedomUser

class FreedomClientView : FrameLayout {

    /**
     * Called by the frame's click listener in the agreement-accepted layout; while null, a click
     * does nothing.
     */
    private var click: (() -> Unit)? = null
    /**
     * Called by the frame's click listener in the non-agreement layout; it is read at click time,
     * so replacing it takes effect without a rebuild.
     */
    private var onAgreementClick: (() -> Unit)? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    init {
        // Apart from this call, setVisible is called only by the two build paths, so the value set
        // here holds until setData runs.
        setVisible(false)
    }

    fun setData(freedomUser: FreedomUser) {
        build(freedomUser)
    }

    fun setOnClick(click: () -> Unit){
        this.click = click
    }

    fun setOnAgreementClick(click: () -> Unit){
        onAgreementClick = click
    }

    private fun build(freedomUser: FreedomUser) {
        // Clearing first keeps repeated setData calls from stacking a second set of children; the
        // frame's background and click listener are not cleared but overwritten by whichever path
        // runs next.
        removeAllViews()
        // The comparison with true sends false, or a null value, to the non-agreement branch.
        if (freedomUser.isAgreementAccepted == true) {
            // A null percent becomes 0.0. roundToInt rounds halves up, e.g. 4.5 → 5, 4.4 → 4, 0.3
            // → 0; a NaN would make it throw.
            buildClientPercentCashback((freedomUser.getPercentFreedomUser()?: 0.0).roundToInt())
        } else {
            buildNonAgreement()
        }
    }

    private fun buildNonAgreement() {
        // Always passes true, whatever the percent, and routes frame clicks to onAgreementClick.
        setVisible(true)

        val containerBackground = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
            setColor(Color.parseColor("#d9f1e1"))
        }

        background = containerBackground

        setOnClickListener {
            onAgreementClick?.invoke()
        }

        val mainContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.HORIZONTAL
        }

        // Width 0 with weight 1.8 against the spacer's 1 gives this column 1.8/2.8 of the row's
        // free width after its 16dp margins, e.g. 900 px free → about 579 px here and 321 px for
        // the spacer.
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
            text = context.getString(R.string.how_to_get_freedom_cashback)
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

            textContainer.addView(this)
        }

        TextView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                // There is no it. prefix, so setPadding targets the TextView itself (10dp sides,
                // 6dp top and bottom); only the margins and gravity go to the params.
                setPadding(10.dpToPx, 6.dpToPx, 10.dpToPx, 6.dpToPx)
                it.setMargins(
                    16.dpToPx, 16.dpToPx, 16.dpToPx, 16.dpToPx
                )
                it.gravity = Gravity.BOTTOM
            }
            text = context.getString(R.string.more_details)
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

            // TextView has no addView, so this resolves to the FreedomClientView, not
            // textContainer. The pill is a direct child of the frame, placed at the bottom-left by
            // gravity BOTTOM and 16dp margins, and drawn beneath the image and row added later.
            addView(this)
        }


        // Empty spacer with weight 1; it leaves the right part of the row free, where the image is
        // anchored.
        val imageContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1F
            )
        }

        // The side is a third of the app screen width in pixels, e.g. 1080 → 360, 1000 → 333.33 →
        // 333. It is taken from the screen, not from this view, so it does not follow the banner's
        // own width.
        val imageView = ShapeableImageView(context).apply {
            layoutParams = LayoutParams(
                (ScreenUtils.getAppScreenWidth() / 3.0).roundToInt(),
                (ScreenUtils.getAppScreenWidth() / 3.0).roundToInt(),
            ).also {
                it.gravity = Gravity.BOTTOM or Gravity.END
            }
            setImageResource(R.drawable.freedom_client_joker)
            scaleType = ImageView.ScaleType.CENTER_CROP


            // Only the top-right and bottom-right corners are rounded, the edges that meet the
            // frame's right side.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopRightCornerSize(resources.getDimension(R.dimen.cr_radius_large))
                .setBottomRightCornerSize(resources.getDimension(R.dimen.cr_radius_large))
                .build()

            // The labeled this sends clipChildren to the frame, because an unqualified name inside
            // apply would target the image.
            this@FreedomClientView.clipChildren = false
            clipToOutline = false
            clipToPadding = false
        }

        // Add order sets drawing order: the pill (already added), then the image, then the row on
        // top of both.
        mainContainer.addView(textContainer)
        mainContainer.addView(imageContainer)
        addView(imageView)
        addView(mainContainer)
    }

    private fun buildClientPercentCashback(percent: Int) {
        // A percent that rounds to 0, including a null percent, passes false here, yet the views
        // below are still built; frame clicks go to click.
        setVisible(percent != 0)

        val containerBackground = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
            setColor(Color.parseColor("#d9f1e1"))
        }

        background = containerBackground

        setOnClickListener {
            click?.invoke()
        }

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
            text = context.getString(R.string.pay_with_freedom_get_freedom_cashback)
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
            // The already rounded integer is formatted in as a string, e.g. 4.6 arrives as 5 and
            // is passed as "5".
            text = context.getString(R.string.up_to_amount_percent, percent.toString())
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

            addView(this)
        }


        val imageContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1F
            )
        }

        val imageView = ShapeableImageView(context).apply {
            layoutParams = LayoutParams(
                (ScreenUtils.getAppScreenWidth() / 3.0).roundToInt(),
                (ScreenUtils.getAppScreenWidth() / 3.0).roundToInt(),
            ).also {
                it.gravity = Gravity.BOTTOM or Gravity.END
            }
            setImageResource(R.drawable.freedom_client_joker)
            scaleType = ImageView.ScaleType.CENTER_CROP


            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopRightCornerSize(resources.getDimension(R.dimen.cr_radius_large))
                .setBottomRightCornerSize(resources.getDimension(R.dimen.cr_radius_large))
                .build()

            this@FreedomClientView.clipChildren = false
            clipToOutline = false
            clipToPadding = false
        }

        mainContainer.addView(textContainer)
        mainContainer.addView(imageContainer)
        addView(imageView)
        addView(mainContainer)
    }
}
