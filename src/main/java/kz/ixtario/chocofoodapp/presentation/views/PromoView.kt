/*
 * Shows a horizontally scrolling strip of up to three promo chips, followed by a round counter for
 * any promos beyond that. The init block builds the view tree once: scroll view, horizontal row,
 * and counter container with its text. setData then rebuilds the row's contents on every call. All
 * chips share the isRunning flag, so only one expand/collapse round runs at a time, and each
 * toggle's callback clears the flag. After filling the row, setData opens the first chip, either
 * at once or after the next layout pass.
 */
package kz.ixtario.chocofoodapp.presentation.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.dpToPx
import kz.ixtario.chocofoodapp.core.extensions.visible
import kz.ixtario.chocofoodapp.core.util.Tagger
import kz.ixtario.chocofoodapp.domain.models.restaurant.Promo

class PromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Scroll View
    private val horizontalScrollView: CustomHorizontalScrollView
    private val linearLayout: LinearLayout

    // Promos
    private val container: FrameLayout
    private val textViewRemainingPromo: TextView

    // State
    private var isRunning = false


    /***********************/
    /*          Init       */
    /***********************/
    init {
        // scroll view
        horizontalScrollView = CustomHorizontalScrollView(
            context = context
        ).apply {
            // Height is fixed at MAX_HEIGHT dp (34), so chips and counter share one row height,
            // and the bottom margin leaves 12dp under the strip.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                MAX_HEIGHT.dpToPx
            ).apply {
                setMargins(0, 0, 0, 12.dpToPx)
            }

            setPadding(12.dpToPx, 0, 12.dpToPx, 0)
            // With clipToPadding off, chips scroll into the 12dp side paddings instead of being
            // cut off at them.
            clipToPadding = false
            isNestedScrollingEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
        }

        // linear layout
        linearLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, MAX_HEIGHT.dpToPx)
            orientation = LinearLayout.HORIZONTAL
        }

        // container
        container = FrameLayout(
            context
        ).apply {
            layoutParams = LayoutParams(
                MAX_HEIGHT.dpToPx,
                MAX_HEIGHT.dpToPx
            ).apply {
                gravity = Gravity.CENTER
                // The negative left margin makes the counter overlap the chip before it by 3dp,
                // the same overlap chips have with each other.
                setMargins((-3).dpToPx, 0, 0, 0)
            }
            // Both colors passed are identical, so the oval background is a flat fill.
            background = PromoItemView.OvalCutDrawable().apply {
                setColors(
                    intArrayOf(
                        Color.parseColor("#f4f6ff"),
                        Color.parseColor("#f4f6ff"),
                    )
                )
            }
            setPadding(4.dpToPx)
            visible = false
        }

        // textViewRemainingPromo
        textViewRemainingPromo = TextView(
            context
        ).apply {
            textSize = 14f
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
            gravity = Gravity.CENTER
            setTextColor(resources.getColor(R.color.choco_color_21))
        }

        // container
        container.addView(textViewRemainingPromo)

        /***********************/
        /*        Attach       */
        /***********************/
        linearLayout.addView(container)
        horizontalScrollView.addView(linearLayout)
        addView(horizontalScrollView)
    }


    /***********************/
    /*       Initialize    */
    /***********************/
    fun setData(data: List<Promo>) {
        // This also detaches the counter container, which is added back at the end so it always
        // sits after the chips.
        linearLayout.removeAllViews()

        val isEmpty = data.isEmpty()

        horizontalScrollView.visible = !isEmpty
        // Nested scrolling is switched off once data is set, replacing the value enabled in init.
        horizontalScrollView.isNestedScrollingEnabled = false

        val promoViews = ArrayList<PromoItemView>()
        // Only the first MAX_PROMO_VISIBLE promos get chips. The index given to initialize is the
        // chip's position, which the click callback receives back and matches against promoViews.
        data.withIndex().take(MAX_PROMO_VISIBLE).forEach { (index, promo) ->

            PromoItemView(context = context).apply {
                promoViews.add(this)
                initialize(promo, index)
                setOnPromoClick { indexList ->
                    if (!isRunning) {
                        isRunning = true
                        promoViews.forEachIndexed { index, promoItemView ->
                            if (indexList == index) {
                                // The clicked chip flips open or closed depending on whether its
                                // title is visible, while every other chip is closed, so at most
                                // one stays open.
                                promoItemView.toggle(
                                    show = !promoItemView.titleView.visible,
                                    parent = linearLayout,
                                    function = { isRunning = false }
                                )
                            } else {
                                promoItemView.toggle(
                                    show = false,
                                    parent = linearLayout,
                                    function = { isRunning = false }
                                )
                            }
                        }
                    }
                }
            }.also {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER

                    // Every chip after the first overlaps its left neighbour by 3dp.
                    if (index > 0) {
                        setMargins((-3).dpToPx, 0, 0, 0)
                    }
                }

                it.layoutParams = params
                it.gravity = Gravity.CENTER

                linearLayout.addView(it)
            }
        }

        container.apply {
            // The counter shows only when promos exceed the visible limit: for example, 5 promos
            // give 3 chips and a counter formatted with 2. With 3 or fewer promos the text is
            // still set, but the container stays hidden.
            visible = data.size > MAX_PROMO_VISIBLE
        }

        textViewRemainingPromo.text = container.context.getString(
            R.string.get_remaining_promo,
            data.size - MAX_PROMO_VISIBLE
        )

        linearLayout.addView(container)

        // If the row already has a current layout, the first chip is opened now; otherwise opening
        // waits for the next layout pass.
        if (linearLayout.isLaidOut && linearLayout.isLayoutRequested.not()) {
            promoViews.firstOrNull()?.toggle(true, linearLayout, 0L)
        } else {
            linearLayout.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it fire only once, so later relayouts do
                    // not reopen the first chip.
                    view.removeOnLayoutChangeListener(this)
                    promoViews.firstOrNull()?.toggle(true, linearLayout, 0L)
                }
            })
        }
    }


    class CustomHorizontalScrollView(context: Context) : HorizontalScrollView(context) {
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            // While the strip can still scroll in either direction, the parent is told not to take
            // over the gesture, so horizontal drags stay with the strip inside a scrolling parent.
            parent?.requestDisallowInterceptTouchEvent(canScrollHorizontally(-1) || canScrollHorizontally(1))
            return super.onInterceptTouchEvent(ev)
        }
    }

    companion object : Tagger() {
        private const val MAX_PROMO_VISIBLE = 3
        const val MAX_HEIGHT = 34
    }
}
