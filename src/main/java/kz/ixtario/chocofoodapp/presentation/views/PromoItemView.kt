/*
 * A horizontal chip shows a promo icon followed by a one-line title, over a left-to-right gradient
 * whose left edge gets a round notch for every item after the first. initialize binds a Promo and
 * its position: it loads the icon with Coil, sets the title and colors, and turns the notch on or
 * off. Clicks report the stored position through the callback given to setOnPromoClick. toggle
 * animates the title's width between zero and its natural width, fading it in step, and hides it
 * after a collapse before running the caller's callback.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import coil.Coil
import coil.request.ImageRequest

import kotlin.math.max

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.setVisible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.restaurant.Promo

class PromoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var titleView: AppCompatTextView
    private lateinit var iconView: ImageView
    /**
     * Kept as a field, not just set as background, so initialize can recolor it and switch its
     * clipping.
     */
    private val ovalCutDrawable: OvalCutDrawable
    /**
     * Position from initialize, reported on click and used to decide whether the notch is cut.
     */
    private var index = 0
    private var promo: Promo? = null

    /**
     * Draws a GradientDrawable with 30dp corners after clipping out a circle that overlaps the
     * left edge.
     */
    class OvalCutDrawable : Drawable() {

        private val gradientDrawable = GradientDrawable().apply {
            this.cornerRadius = 30.dpToPx.toFloat()
            this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        /**
         * Starts true, so the notch is cut until needClip(false) is called.
         */
        private var clip: Boolean = true

        override fun draw(canvas: Canvas) {
            val saveCount = canvas.save()

            // Cuts a round notch into the left edge so the item fits against the previous one
            val path = Path()
            if (clip) {
                // For a height of 60px the circle's center is at (-20, 30) with radius 30, so it
                // reaches 10px into the drawable at its vertical middle.
                val oX = -bounds.height().toFloat() / 3
                val oY = bounds.height().toFloat() / 2
                path.apply {
                    addCircle(oX, oY, bounds.height() / 2f, Path.Direction.CW)
                }
            }
            path.close()
            // With clip off the path is empty, so DIFFERENCE removes nothing and the full gradient
            // is drawn.
            canvas.clipPath(path, Region.Op.DIFFERENCE)

            // Bounds are copied on each draw so the gradient follows size changes of the view.
            gradientDrawable.bounds = bounds
            gradientDrawable.draw(canvas)
            // Undoes the clip so later drawing on the same canvas is not notched.
            canvas.restoreToCount(saveCount)
        }

        fun setColors(colors: IntArray) {
            gradientDrawable.apply {
                setColors(colors)
            }
            // Asks the host view to redraw with the new gradient.
            invalidateSelf()
        }

        fun needClip(need: Boolean) {
            clip = need
            invalidateSelf()
        }

        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity() = PixelFormat.TRANSPARENT

    }

    init {
        // Draws this view in a software layer, so the background's path clip runs on a software
        // canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        ovalCutDrawable = OvalCutDrawable()
        background = ovalCutDrawable
        gravity = Gravity.CENTER_VERTICAL
        4.dpToPx.also { setPadding(it, it, it, it) }

        // Both flags let the listener from setOnPromoClick receive taps.
        isFocusable = true
        isClickable = true
        addView()
    }

    private fun addView() {
        // The title starts hidden; only toggle(true) makes it visible.
        titleView = AppCompatTextView(context).apply {
            textSize = 14f
            maxLines = 1
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setTextColor(resources.getColor(R.color.white))
            setVisible(false)
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
        }
        iconView = ImageView(context).apply {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(promo?.getPromoUI()?.first)
                    .target(this)
                    .build()
            )
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(4.dpToPx, 0, 4.dpToPx, 0)
            }
        }
        // The icon is added first, so it sits left of the title in the horizontal layout.
        addView(iconView)
        addView(titleView)
    }

    internal fun initialize(promo: Promo? = null, index: Int) {
        this.index = index
        this.promo = promo
        // Non-breaking spaces give the text no break points between words.
        titleView.text = promo?.title?.replace(" ", "\u00A0")
        Coil.imageLoader(iconView.context).enqueue(
            ImageRequest.Builder(iconView.context)
                .data(promo?.getPromoUI()?.first)
                .target(iconView)
                .crossfade(true)
                .build()
        )
        // With no promo colors two 0 (fully transparent) colors are used.
        ovalCutDrawable.setColors(promo?.getPromoUI()?.second ?: intArrayOf(0, 0))
        // Index 0 draws a full pill; each later item is notched to fit against its predecessor.
        ovalCutDrawable.needClip(index > 0)
    }

    fun setOnPromoClick(onClick: (Int) -> Unit) {
        // index is read when the click happens, so a later initialize changes the reported value.
        this.setOnClickListener {
            onClick(index)
        }
    }

    fun toggle(show: Boolean, parent: ViewGroup, duration: Long = 200, function: (() -> Unit)? = null) {
        animateWidthWrapContent(titleView, parent, duration, show) {
            function?.invoke()
        }
    }

    private fun animateWidthWrapContent(
        view: View,
        parent: ViewGroup,
        duration: Long,
        show: Boolean,
        function: (() -> Unit)? = null,
    ) {
        val startWidth: Int
        val endWidth: Int
        // Expanding measures the title with unspecified specs to get its natural width as the
        // target.
        if (show) {
            startWidth = 0
            view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view.measure(0, 0)
            endWidth = view.measuredWidth
        } else {
            // Collapsing starts from the width of the last measure.
            startWidth = view.measuredWidth
            endWidth = 0
        }

        val widthAnimator = ValueAnimator.ofInt(startWidth, endWidth).apply {

            addUpdateListener {
                // Alpha tracks the width fraction: expanding to 120px gives alpha 0.5 at 60px.
                view.alpha =
                    (it.animatedValue as Int).toFloat() / max(startWidth, endWidth).toFloat()
                // Reassigning layoutParams makes the parent lay out again on each frame, so
                // neighbours move with the title.
                view.layoutParams = view.layoutParams.apply {
                    width = it.animatedValue as Int
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Made visible at the start of an expand so the growing width can be seen.
                    if (show) {
                        view.setVisible(true)
                    }
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}

            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator) {
                    // A collapsed title is hidden only after the animation ends, and the callback
                    // runs after that in both directions.
                    if (!show)
                        view.setVisible(false)
                    function?.invoke()
                }

                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}
            })

            this.duration = duration
            start()
        }
    }

    companion object : Tagger()
}
