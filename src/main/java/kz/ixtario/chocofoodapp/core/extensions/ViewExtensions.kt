/*
 * Collects extension helpers that Android views, text views, tab layouts and recycler views share
 * across screens. The helpers cover keyboard focus, visibility, fades, debounced clicks, larger
 * touch areas, a single pinned tooltip, centred scrolling, toasts, text styling, drawables and
 * system-bar insets. Most helpers act on the view at once, but some defer work with post, a
 * window-focus listener, a lifecycle coroutine or an awaited frame. The tooltip pair shares the
 * ToolTip.isInUse flag, so pinning sets it and unpinning must clear it before another tooltip can
 * be shown.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.animation.Animator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.awaitFrame

import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.util.DebounceOnClickListener
import kz.ixtario.chocofoodapp.presentation.utils.tooltip.ToolTip
import kz.ixtario.chocofoodapp.presentation.utils.views.TouchDelegateComposite
import kz.ixtario.chocofoodapp.presentation.views.RoundedSelectorBackgroundDrawable

/**
 * Does nothing on a null receiver or when the input method service is missing; focus is cleared
 * before hiding so the field does not keep a cursor, and the window token identifies which
 * window's keyboard to close.
 */
fun View?.hideKeyboard() {
    (this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
        this?.clearFocus()
        imm.hideSoftInputFromWindow(this?.windowToken, 0)
    }
}

fun View.show(){
    visibility = View.VISIBLE
}

/**
 * Defaults to GONE, which frees the layout space; pass false for INVISIBLE to keep the space.
 */
fun View.hide(gone: Boolean = true){
    visibility = if (gone) View.GONE else View.INVISIBLE
}
/**
 * Requests focus before asking the input method manager, so the keyboard targets this view; a null
 * receiver makes it a no-op.
 */
fun View?.showKeyboard() {
    (this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { imm ->
        this?.requestFocus()
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}

/**
 * Reading is true only for VISIBLE, so INVISIBLE and GONE both read false; setting false always
 * yields GONE, never INVISIBLE.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Fades alpha over 300 ms and sets visibility only when the animation ends; a cancelled fade also
 * gets its final visibility through the shared end handler. The listener stays on this view's
 * animator, which is why fadInAnimation clears it first.
 */
fun View.hideAnimated(hide: Boolean) {
    animate().run {
        if (hide) {
            alpha(0f)
        } else {
            alpha(1f)
        }
        duration = 300
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { /** NOT USED */
            }

            override fun onAnimationEnd(animation: Animator) {
                visibility = if (hide) View.INVISIBLE else View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                onAnimationEnd(animation)
            }

            override fun onAnimationStart(animation: Animator) { /** NOT USED */
            }
        })
    }
}

/**
 * Returns null when no lifecycle owner is found in the view tree, and then the block never runs;
 * otherwise the block runs after the delay on the given dispatcher, and the job ends with the
 * owner's lifecycle scope.
 */
fun View.delayOnLifecycle(
    durationInMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit,
): Job? {
    return findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch(dispatcher) {
        delay(durationInMillis)
        block()
    }
}

/**
 * Same delay-then-run pattern, tied directly to the activity's lifecycle scope, so a Job is always
 * returned.
 */
fun AppCompatActivity.delayOnLifecycle(
    durationInMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit,
): Job {
    return lifecycle.coroutineScope.launch(dispatcher) {
        delay(durationInMillis)
        block()
    }
}

/**
 * Button click debounce listener
 */
fun View.setOnClickListener(debounceInterval: Long, listenerBlock: ((View) -> Unit)) =
    setOnClickListener(DebounceOnClickListener(debounceInterval, listenerBlock))

/**
 * This method set the click listener to all views included in the Group
 */
fun Group.setAllOnClickListener(listener: (View) -> Unit) {
    // Each referenced id is looked up from the root view because a Group only lists ids and does
    // not hold its member views.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

/**
 * Posted so the call runs after earlier queued work on the view, such as the posted focus request
 * in focusAndShowKeyboard.
 */
private fun showTheKeyboardNow(view: View) {
    view.post {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        (imm as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
/**
 * Focus is requested in a post, and the keyboard is also shown through a post, so focus is in
 * place before the input method is asked to show.
 */
fun View.focusAndShowKeyboard() {
    post {
        requestFocus()
    }
    // Without window focus the input method will not show, so the request waits for the first
    // focus gain and then removes its own listener.
    if (hasWindowFocus()) {
        // No need to wait for the window to get focus.
        showTheKeyboardNow(this)
    } else {
        // We need to wait until the window gets focus.
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow(this@focusAndShowKeyboard)
                        // The listener is only needed once.
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            }
        )
    }
}

/**
 * Returns the configured animator; a ViewPropertyAnimator starts by itself on the next frame, so
 * callers only chain extras onto it.
 */
fun View.animate(alpha: Float, duration: Long = 300L, delay: Long = 0L): ViewPropertyAnimator {
    return animate().alpha(alpha)
        .setDuration(duration)
        .setStartDelay(delay)
}

/**
 * This will add the passed offset's to the touch area of the view
 */
fun View.setAccessibleTouchArea(offsetInDpFromOneSide: Int) {
    // Applies the same dp offset on all four sides through the four-sided overload.
    setAccessibleTouchArea(
        offsetInDpFromOneSide,
        offsetInDpFromOneSide,
        offsetInDpFromOneSide,
        offsetInDpFromOneSide
    )
}

/**
 * This will add the passed offset's to the touch area of the view
 */
fun View.setAccessibleTouchArea(left: Int, top: Int, right: Int, bottom: Int) {
    // Posted so the view has been laid out and getHitRect returns real bounds. The parent gets a
    // TouchDelegateComposite if it has no delegate; the method stops if the parent is not a View,
    // holds another delegate type, or already has one for this view, so repeated calls add
    // nothing.
    post {
        val parentView = parent as? View
        val parentTouchDelegate = parentView?.run {
            if (touchDelegate == null) {
                touchDelegate = TouchDelegateComposite(this)
            }
            touchDelegate
        }

        if (parentTouchDelegate == null) return@post
        if (parentTouchDelegate !is TouchDelegateComposite) return@post
        if (parentTouchDelegate.isDelegateExists(this)) return@post

        // The hit rect is in the parent's coordinates and each side grows by its dp value
        // converted by dpToPx. For example, with 8 dp converting to 24 px, a rect 100..150 wide
        // becomes 76..174.
        val rect = Rect()
        getHitRect(rect)
        rect.top -= top.dpToPx
        rect.bottom += bottom.dpToPx
        rect.left -= left.dpToPx
        rect.right += right.dpToPx
        parentTouchDelegate.addDelegate(this, TouchDelegate(rect, this))
    }
}

/**
 * Returns null without adding anything when another tooltip holds the in-use flag. Otherwise the
 * produced view is added to this view's root, which is cast to ViewGroup and throws if the root is
 * not one.
 */
internal fun <V : View> View.pinToolTip(
    toolTip: ToolTip<V>,
    viewInitBlock: V.() -> Unit,
    touchListener: ((View, MotionEvent) -> Boolean),
): View? {
    // Ensure only one tooltip is used at a time
    if (!ToolTip.isInUse.compareAndSet(false, true)) {
        return null
    }

    val toolTipView = toolTip.produceRepresentingView(this, viewInitBlock, touchListener)
    val rootView = rootView as ViewGroup
    rootView.addView(toolTipView)
    // If the root is already detached, the tooltip is removed straight away so the flag is
    // released. The view is still returned, now without a parent.
    if (!rootView.isAttachedToWindow) {
        toolTipView.unpinToolTip()
        return toolTipView
    }
    // When the root detaches, the listener removes itself and unpins, so the in-use flag does not
    // stay set after the screen goes away.
    rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            /* NOT USED */
        }

        override fun onViewDetachedFromWindow(v: View) {
            rootView.removeOnAttachStateChangeListener(this)
            toolTipView.unpinToolTip()
        }
    })
    return toolTipView
}

/**
 * Acts only on a view that has a ViewGroup parent and carries the tooltip tag. The flag is reset
 * before removal, and the view is not removed when the flag was already false.
 */
fun View.unpinToolTip() {
    val rootView = parent as? ViewGroup ?: return // not pinned
    if ("ixtario_tooltip" != tag) return // not tooltip

    if (!ToolTip.isInUse.compareAndSet(true, false)) {
        return
    }

    rootView.removeView(this)
}

/**
 * Default duration is 0, so the view disappears at once; the chosen visibility is applied and the
 * callback runs only after the alpha reaches 0.
 */
fun View.fadOutAnimation(
    duration: Long = 0,
    visibility: Int = View.INVISIBLE,
    function: (() -> Unit)? = null,
) {
    this
        .animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            this.setVisibility(visibility)
            function?.run { invoke() }
        }
}

/**
 * Alpha is set to 0 and the view made visible first, so the fade starts from transparent. The
 * listener is cleared because hideAnimated leaves one on the same animator, whose end handler
 * would otherwise set visibility afterwards.
 */
fun View.fadInAnimation(duration: Long = 300, function: (() -> Unit)? = null) {
    this.alpha = 0f
    this.setVisibility(View.VISIBLE)
    this.animate()
        .setListener(null)
        .alpha(1f)
        .setDuration(duration)
        .withEndAction {
            function?.run { invoke() }
        }
}

/**
 * Fades out with the default zero duration, swaps the text in the end action, then fades in over
 * the given duration; completion runs after the fade-in.
 */
fun TextView.setTextAnimation(text: String, duration: Long = 300, completion: (() -> Unit)? = null) {
    this.fadOutAnimation {
        this.setText(text)
        this.fadInAnimation(duration, completion)
    }
}

/**
 * The first child of the TabLayout is taken as the container of tab views. Each tab view's layout
 * params are cast to MarginLayoutParams, which throws if they are another type, and the dp margins
 * are converted by dpToPx before requestLayout applies them.
 */
fun TabLayout.setMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    repeat(tabCount){
        ((this@setMargin.getChildAt(0) as ViewGroup)
            .getChildAt(it).layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left.dpToPx,
                top.dpToPx,
                right.dpToPx,
                bottom.dpToPx)
            (this@setMargin.getChildAt(0) as ViewGroup).getChildAt(it).requestLayout()
        }
    }
}

/**
 * Number of items between the first visible item and the target beyond which quickScrollTo jumps
 * before it smooth-scrolls.
 */
const val DEFAULT_JUMP_THRESHOLD = 10
/**
 * Divisor for the scroller's per-pixel time: values above 1 shorten it and speed the scroll up.
 */
const val DEFAULT_SPEED_FACTOR = 1f

/**
 * Throws IllegalStateException unless a LinearLayoutManager or subclass is set. Being a suspend
 * function, it must run in a coroutine because it may await a frame after jumping.
 */
suspend fun RecyclerView.quickScrollTo(
    jumpThreshold: Int = DEFAULT_JUMP_THRESHOLD,
    speedFactor: Float = DEFAULT_SPEED_FACTOR,
    position: Int,
) {
    val layoutManager = this.layoutManager as? LinearLayoutManager
        ?: throw IllegalStateException("Need to be used with a LinearLayoutManager or subclass of it")

    val linearSmoothScroller = object : LinearSmoothScroller(this.context) {

        init {
            targetPosition = position
        }

        // A larger speedFactor lowers the time per pixel; for example, 2f halves it and the scroll
        // runs twice as fast.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return super.calculateSpeedPerPixel(displayMetrics) / speedFactor
        }

        // Aligns the centre of the target with the centre of the list instead of an edge. For a
        // box 0..1000 and a view 100..200, the result is 500 − 150 = 350 px.
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    // Example: first visible 3, target 40, threshold 10; 37 exceeds 10, so the list jumps to item
    // 35 and awaits a frame for layout, then smooth-scrolls the last few items. Scrolling upward
    // jumps to target + 5 instead.
    val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
    // quickly scroll close to the item before smooth scrolling when it is too far away
    if (firstItemPosition <= position) {
        if (position - firstItemPosition > jumpThreshold) {
            layoutManager.scrollToPositionWithOffset(position - 5, 0)
            awaitFrame()
        }
    } else if (firstItemPosition - position > jumpThreshold) {
        layoutManager.scrollToPositionWithOffset(position + 5, 0)
        awaitFrame()
    }
    layoutManager.startSmoothScroll(linearSmoothScroller)
}
/**
 * Resolves the theme's selectableItemBackground into the TypedValue and uses the resolved resource
 * id as this view's background, replacing any existing one.
 */
fun View.addRipple() = with(TypedValue()) {
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
    setBackgroundResource(resourceId)
}
/**
 * Shows toast message with custom layout.
 * @param title: String
 * @param type: [ToastType]
 * @param  offsetY: the additional offset from the position [Gravity]
 * @param gravity: [Gravity]
 * */

fun View.showToast(title: String, type: ToastType? = null, offsetY: Int = 0, gravity: Int) {
    // The layout is inflated without a parent because a Toast hosts it. The icon is chosen by type
    // and hidden entirely when type is null.
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val layout: View = inflater.inflate(R.layout.custom_toast, null, false)
    type?.let {
        val icLocation =  when (it) {
            ToastType.LOCATION -> R.drawable.ic_location
            ToastType.ADDRESS -> R.drawable.ic_location
            ToastType.DEFAULT -> R.drawable.ic_location
            ToastType.PAYMENT -> R.drawable.ic_payment
            ToastType.PROMOCODE -> R.drawable.ic_promo
            ToastType.PROFILE -> R.drawable.ic_profile_active
            ToastType.CHARITY -> R.drawable.ic_choco
        }
        layout.findViewById<ImageView>(R.id.ivMessageIcon).setImageResource(icLocation)
    }
    layout.findViewById<View>(R.id.ivMessageIcon).visible = type != null
    val textView = layout.findViewById<TextView>(R.id.tvMessageTitle)
    textView.text = title
    textView.setTextColor(textView.resources.getColor(R.color.color_text_toast))
    layout.findViewById<LinearLayout>(R.id.containerToast).background = RoundedSelectorBackgroundDrawable.createRoundedSelector(
        resources.getDimension(R.dimen.cr_radius_medium),
        resources.getColor(R.color.color_ios_blur),
        resources.getColor(R.color.color_ios_blur)
    )
    val toast = Toast(context)
    // Only TOP gravity adds the mg_medium pixel offset to offsetY, pushing the toast down;
    // FILL_HORIZONTAL stretches it across the width.
    val dpToPxOffset = if (gravity == Gravity.TOP) resources.getDimensionPixelSize(R.dimen.mg_medium) else 0
    toast.setGravity(gravity or Gravity.FILL_HORIZONTAL, 0, offsetY + dpToPxOffset)
    toast.duration = Toast.LENGTH_LONG
    toast.view = layout
    toast.show()
}
/**
 * Replaces any existing touch listener. On ACTION_UP, a touch whose raw x falls within
 * compoundPaddingEnd of the end edge (left in RTL, right otherwise) clears the text and consumes
 * the event; every other event returns false.
 */
fun EditText.onDrawableEndClick() {
    this.setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            view as EditText
            val end = if(view.resources.configuration.layoutDirection  == View.LAYOUT_DIRECTION_RTL) view.left
            else view.right
            val onDrawable = if (view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                event.rawX <= (end + view.compoundPaddingEnd)
            else event.rawX >= (end - view.compoundPaddingEnd)
            if (onDrawable){
                setText("")
                return@setOnTouchListener true
            }
        }
        false
    }
}
/**
 * letterSpacing is in ems, so pixels are divided by the current text size. For example, 0.5 px at
 * a 32 px size gives 0.015625; the size must be set before calling this.
 */
fun TextView.setLetterSpacingPx(spacingPx: Float) {
    letterSpacing = spacingPx / this.textSize
}

fun TextView.setUnderline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * The gradient runs from 0 to the measured width of the current text and down to textSize,
 * repeating beyond. The width is measured once, so later text changes keep the old span.
 */
fun TextView.setGradientColor(colors: IntArray) {
    val width = paint.measureText(text.toString())
    val shader: Shader = LinearGradient(
        0f, 0f, width, textSize,
        colors,
        null,
        Shader.TileMode.REPEAT
    )
    paint.shader = shader
}
/**
 * The typeface is set first, and the variation string then sets the weight axis on it; it affects
 * only fonts that expose that axis.
 */
fun TextView.setFontWeight(weight: Int, fontResId: Int){
    typeface = ResourcesCompat.getFont(context, fontResId)
    setFontVariationSettings("\'wght\' $weight")
}
/**
 * Each non-null colour array becomes a rounded gradient with the same radius and orientation; a
 * null array leaves out that state.
 */
fun createRoundedGradientDrawable(
    normalColor: IntArray? = null,
    pressedColor: IntArray? = null,
    disabledColor: IntArray? = null,
    cornerRadius: Float,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
): StateListDrawable {
    val normalColorDrawable = normalColor?.let {
        GradientDrawable(orientation, it).apply {
            this.cornerRadius = cornerRadius
        }
    }
    val pressedColorDrawable =  pressedColor?.let {
        GradientDrawable(orientation, it).apply {
            this.cornerRadius = cornerRadius
        }
    }
    val disabledColorDrawable = disabledColor?.let {
        GradientDrawable(orientation, it).apply {
            this.cornerRadius = cornerRadius
        }
    }
    // StateListDrawable picks the first matching entry, so pressed and disabled come first and the
    // empty, match-all set is added last; added earlier, it would hide the other states.
    return StateListDrawable().apply {

        pressedColorDrawable?.let {
            addState(intArrayOf(android.R.attr.state_pressed), it)
        }
        disabledColorDrawable?.let {
            addState(intArrayOf(-android.R.attr.state_enabled), it)
        }
        normalColorDrawable?.let {
            addState(intArrayOf(), it)
        }
    }

}
/**
 * setTextSize runs before setLetterSpacingPx in every branch because the spacing is divided by the
 * new text size; any other style leaves the view unchanged.
 */
fun TextView.setTextStyle(style: TextStyle, colorRes: Int = R.color.color_text_primary){
    when(style){
        TextStyle.DisplayLarge -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 57f)
            setLetterSpacingPx(-0.25f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.DisplayMedium -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)
            setLetterSpacingPx(0f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.DisplaySmall -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_bold)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            setLetterSpacingPx(0f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.HeadlineLarge -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            setLetterSpacingPx(0f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.HeadlineMedium -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            setLetterSpacingPx(0f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.HeadlineSmall -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            setLetterSpacingPx(0f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.TitleLarge -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setLetterSpacingPx(0f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.TitleMedium -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setLetterSpacingPx(0.15f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.TitleSmall -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_medium)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setLetterSpacingPx(0.1f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.BodyLarge -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setLetterSpacingPx(0.5f)
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.BodySmall -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setLetterSpacingPx(0.1f)
            setTextColor(resources.getColor(colorRes))
        }
        // Same metrics as BodyLarge, plus the underline paint flag.
        TextStyle.BodyLink -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setLetterSpacingPx(0.5f)
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setTextColor(resources.getColor(colorRes))
        }
        TextStyle.CaptionRegular -> {
            typeface = ResourcesCompat.getFont(context, R.font.als_sirius_regular)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setLetterSpacingPx(0.3f)
            setTextColor(resources.getColor(colorRes))
        }
        else -> {}
    }
}


/**
 * Padding is captured once, so every inset dispatch adds to the original values instead of
 * stacking. For example, a top padding of 16 with a 24 inset stays at 40 on every dispatch, not
 * 64. The insets are returned unconsumed, so children still receive them.
 */
fun View.addSystemWindowInsetToPadding(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false,
) {
    val initialPadding = listOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.setPadding(
            initialPadding[0] + if (left) insets.systemWindowInsetLeft else 0,
            initialPadding[1] + if (top) insets.systemWindowInsetTop else 0,
            initialPadding[2] + if (right) insets.systemWindowInsetRight else 0,
            initialPadding[3] + if (bottom) insets.systemWindowInsetBottom else 0,
        )
        insets
    }
}

/**
 * Margins are captured once from MarginLayoutParams, or 0 when the params are another type, so
 * repeated dispatches do not accumulate.
 */
fun View.addSystemWindowInsetToMargin(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false,
) {
    val initialMargin = listOf(
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    // Only MarginLayoutParams are changed; reassigning layoutParams afterwards requests a new
    // layout. The top inset is also written to the debug log.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams){
            params.setMargins(
                initialMargin[0] + if (left) insets.getInsets(WindowInsetsCompat.Type.systemBars()).left else 0,
                initialMargin[1] + if (top) insets.getInsets(WindowInsetsCompat.Type.systemBars()).top.also {
                    Log.d("addSystemWindowInsetToMargin", "top: $it")
                } else 0,
                initialMargin[2] + if (right) insets.getInsets(WindowInsetsCompat.Type.systemBars()).right else 0,
                initialMargin[3] + if (bottom) insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom else 0
            )
        }
        view.layoutParams = params
        insets
    }
}
/**
 * A space is appended and the image span covers just that space. For "Hi", of length 2, the span
 * covers 2..3. When the drawable cannot be loaded, the text is returned without an image.
 */
fun addImageToEndOfTheString(context: Context, text: String, @DrawableRes drawableResourceId: Int): SpannableStringBuilder {
    val drawable = ContextCompat.getDrawable(context, drawableResourceId)
    return if (drawable != null) {
        // Bounds are required for ImageSpan to draw; the drawable's intrinsic size is used.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
        val spannable = SpannableStringBuilder(text)
        spannable.append(" ")
        spannable.setSpan(imageSpan, text.length, text.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable
    } else {
        SpannableStringBuilder(text)
    }
}

/** The call form of [visible]'s setter. */
@JvmName("setVisibleOf")
fun View.setVisible(visible: Boolean) {
    // The JvmName keeps this function's JVM signature apart from the visible property's setter,
    // which would otherwise clash.
    this.visible = visible
}

/**
 * Inflates a row layout into this parent without attaching it; the caller binds the view.
 */
fun ViewGroup.inflateBinding(@androidx.annotation.LayoutRes layoutId: Int): View =
    LayoutInflater.from(context).inflate(layoutId, this, false)
