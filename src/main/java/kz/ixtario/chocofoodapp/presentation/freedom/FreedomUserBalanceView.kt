/*
 * Shows a rounded card with the user's cashback balance, but only when the balance is above zero;
 * otherwise the view stays hidden. setData decides visibility, and for a positive balance it
 * rebuilds the whole view tree, so repeated calls replace children rather than stack them. After a
 * build the root frame holds the pick-up button, a square image and, on top of both, a horizontal
 * content layout that takes the taps. Callers register the tap callback with
 * setOnBalanceInfoClick.
 */
package kz.ixtario.chocofoodapp.presentation.freedom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.ScreenUtils

import kotlin.math.roundToInt

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.formatAmount
import kz.ixtario.chocofoodapp.core.extensions.setGradientColor
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.domain.models.FreedomUser
import kz.ixtario.chocofoodapp.presentation.activities.FragmentContainerActivity
import kz.ixtario.chocofoodapp.presentation.views.CommonWebViewFragment

class FreedomUserBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when a tap happens, so a callback set after setData still takes effect.
     */
    private var click: (() -> Unit)? = null

    init {
        // Hidden until setData finds a positive balance.
        setVisible(false)
    }

    fun setOnBalanceInfoClick(click: () -> Unit) {
        this.click = click
    }

    fun setData(user: FreedomUser) {
        // Hiding first means a zero or negative balance leaves the card hidden; children built by
        // an earlier call stay in place but are not shown.
        setVisible(false)

        user.getBalance()
            .takeIf { balance -> balance > 0 }
            ?.let {
                setVisible(true)
                build(user)
            }
    }

    private fun build(user: FreedomUser) {
        // Clears the children of any earlier build so the button, image and content layout are not
        // added twice.
        removeAllViews()
        buildBalance(user)
    }

    private fun buildBalance(user: FreedomUser) {
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.cr_radius_medium)
            setColor(Color.parseColor("#d9f1e1"))
        }
        // The root frame's own listener only runs the callback; the content layout above it fills
        // the frame and takes taps first.
        setOnClickListener {
            click?.invoke()
        }

        // This row is built last and added to the root frame last, so it is drawn over the button
        // and image and receives touches first.
        LinearLayout(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
            orientation = LinearLayout.HORIZONTAL

            // The content layout fills the frame and sits above it, so taps on the card run the
            // callback from setOnBalanceInfoClick here and open the link; with neither the tap does
            // nothing.
            setOnClickListener {
                click?.invoke()
                // When a link is present it opens in CommonWebViewFragment inside
                // FragmentContainerActivity, after the callback has run.
                user.getLink()?.let { link ->
                    FragmentContainerActivity.start(
                        context,
                        CommonWebViewFragment::class.java,
                        CommonWebViewFragment.getBundle(link, "Freedom")
                    )
                } ?: return@setOnClickListener
            }

            LinearLayout(context).apply {
                // Width 0 with weight 2 against the spacer's weight 1 gives this column two thirds
                // of the row: a 900 px row splits into 600 px here and 300 px for the spacer.
                layoutParams = LinearLayout.LayoutParams(0, MATCH_PARENT, 2f)
                orientation = LinearLayout.VERTICAL
                setPadding(16.dpToPx, 16.dpToPx, 16.dpToPx, 0)

                TextView(context).apply {
                    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    text = context.getString(R.string.you_get_received_cashback_freedom)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
                    setTextColor(Color.parseColor("#5f6463"))

                    // addView here resolves to the vertical column, the nearest receiver that is a
                    // ViewGroup, not to the root frame.
                    addView(this)
                }

                TextView(context).apply {
                    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    text = context.getString(R.string.amount_in_tenge, user.getBalance().formatAmount())
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
                    setGradientColor(
                        arrayOf(
                            Color.parseColor("#01D48A"),
                            Color.parseColor("#006FC2"),
                        ).toIntArray()
                    )

                    addView(this)
                }

                Button(context).apply {
                    val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        setMargins(16.dpToPx, 8.dpToPx, 16.dpToPx, 16.dpToPx)
                    }

                    setPadding(28.dpToPx, 8.dpToPx, 28.dpToPx, 8.dpToPx)
                    // Both minimums are cleared, the View one and the TextView one, so the height
                    // comes only from the 8 dp padding and the text.
                    minimumHeight = 0
                    minHeight = 0

                    // The gravity acts inside the root frame, so the button sits at the frame's
                    // bottom edge with the margins set above.
                    params.gravity = Gravity.BOTTOM

                    layoutParams = params
                    text = context.getString(R.string.pick_up)
                    setTextColor(resources.getColor(R.color.white))
                    typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    // With no elevation and no state list animator, the button shows no shadow and
                    // does not lift when pressed.
                    elevation = 0f
                    stateListAnimator = null
                    isAllCaps = false

                    background = GradientDrawable().apply {
                        cornerRadius = resources.getDimension(R.dimen.cr_radius_xlarge)
                        setColor(Color.parseColor("#4ebc73"))
                    }

                    // The button never consumes taps itself; they go to the content layout drawn
                    // above it.
                    isClickable = false
                    isFocusable = false

                    // The button sits in the root frame, under the clickable content layout
                    this@FreedomUserBalanceView.addView(this)
                }
            }.also { addView(it) }

            LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, MATCH_PARENT, 1f)
            }.also { addView(it) }

            // The image is added to the root frame rather than the row, so its gravity places it
            // at the frame's end edge, vertically centered.
            ImageView(context).apply {
                // The square's side is the app screen width divided by 2.5 and rounded, e.g. 1080
                // px gives 432 px, whatever the card's own width.
                layoutParams = LayoutParams(
                    (ScreenUtils.getAppScreenWidth() / 2.5).roundToInt(),
                    (ScreenUtils.getAppScreenWidth() / 2.5).roundToInt()
                ).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }

                setImageResource(R.drawable.freedom_banner_green_info)
                scaleType = ImageView.ScaleType.CENTER_CROP

                // Clipping is turned off on the frame and the image so the image is not cut to its
                // own bounds.
                this@FreedomUserBalanceView.clipChildren = false
                clipToOutline = false
                this@FreedomUserBalanceView.clipToPadding = false
            }.also { this@FreedomUserBalanceView.addView(it) }
        }.also { addView(it) }
    }
}
