/*
 * Builds a floating text tooltip pinned to another view, with a tailed background, padding that
 * makes room for the tail, a computed on-screen position and a full-size sibling view that catches
 * touches. A subclass creates the view and then calls the base class's protected helpers on it.
 * Steps that need a measured size or a parent either run at once or wait for a layout or attach
 * callback. The interceptor is added to the tooltip's parent when the tooltip attaches and is
 * removed when it detaches. Both the layout helper and the background drawable are built lazily
 * from the same ToolTipInfo and reused by one instance.
 */
package kz.ixtario.chocofoodapp.presentation.utils.tooltip

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.atomic.AtomicBoolean
import kz.ixtario.chocofoodapp.core.extensions.setAccessibleTouchArea

@Suppress("LeakingThis")
internal sealed class ToolTip<V : View>(open val toolTipInfo: ToolTipInfo) {

    companion object {
        /**
         * Set as the tag of every view that TextToolTip produces.
         */
        const val TOOLTIP_VIEW_TAG = "ixtario_tooltip"
        /**
         * Lives in the companion object, so one flag is shared by every ToolTip instance in the
         * process.
         */
        val isInUse = AtomicBoolean(false)
    }

    /**
     * Lazy, so toolTipInfo is read after construction. TextToolTip overrides that property, and
     * reading it in a base-class initializer would see the subclass field before it is assigned.
     */
    private val mToolTipLayoutHelper by lazy {
        ToolTipLayoutHelper(toolTipInfo)
    }

    private val mToolTipBackgroundDrawable by lazy {
        ToolTipBackgroundDrawable(toolTipInfo)
    }

    /**
     * Implementations run viewInitBlock on the new view and route touches from the interceptor
     * view to touchListener.
     */
    abstract fun produceRepresentingView(
            pinningView: View,
            viewInitBlock: (V) -> Unit,
            touchListener: (View, MotionEvent) -> Boolean
    ): View

    protected fun positionToolTip(
            target: View,
            pinningView: View,
            displayingViewWidth: Int
    ) {
        // Position only when the size is final; otherwise the calculation would use a zero or
        // stale size, so it waits for the next layout pass.
        if (target.isLaidOut && !target.isLayoutRequested) {
            mToolTipLayoutHelper.findAppropriatePosition(
                    pinningView,
                    target,
                    displayingViewWidth
            ) {
                // Translation offsets the view from where its parent laid it out, and it needs no
                // new layout pass.
                target.translationX = it.left.toFloat()
                target.translationY = it.top.toFloat()
            }
        } else {
            target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // The listener removes itself first, so positioning runs once and later
                    // relayouts do not move the tooltip again.
                    v?.removeOnLayoutChangeListener(this)
                    v?.let { view ->
                        mToolTipLayoutHelper.findAppropriatePosition(
                                pinningView,
                                view,
                                displayingViewWidth
                        ) {
                            view.translationX = it.left.toFloat()
                            view.translationY = it.top.toFloat()
                        }
                    }
                }

            })
        }
    }

    protected fun setTailToolTipBackground(target: View) {
        target.background = mToolTipBackgroundDrawable
    }

    /**
     * Does nothing unless the background is a ToolTipBackgroundDrawable, so
     * setTailToolTipBackground must be called first.
     */
    protected fun setTailAwarePadding(target: View) {
        // add correction for tail of ToolTipView by padding
        val backgroundDrawable = target.background
        if (backgroundDrawable is ToolTipBackgroundDrawable) {
            val contentPaddings = backgroundDrawable.getTailAwareContentPadding()
            target.setPadding(
                    contentPaddings.left,
                    contentPaddings.top,
                    contentPaddings.right,
                    contentPaddings.bottom
            )
        }
    }

    protected fun addTouchInterceptorViewOnAttach(
            target: View,
            interceptorView: View
    ) {
        // The interceptor needs the tooltip's parent, which exists only after attach. addView
        // appends it as the last child, so with default drawing order it sits above the tooltip.
        if (target.isAttachedToWindow) {
            (target.parent as? ViewGroup)?.addView(interceptorView)
            // Once the interceptor is added, its removal is tied to the tooltip's detach.
            removeTouchInterceptorViewOnDetach(target, interceptorView)
        } else {
            target.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed on first attach, so re-attaching the tooltip does not add a second
                    // interceptor.
                    target.removeOnAttachStateChangeListener(this)
                    (v.parent as? ViewGroup)?.addView(interceptorView)
                    removeTouchInterceptorViewOnDetach(v, interceptorView)
                }

                override fun onViewDetachedFromWindow(v: View?) = Unit

            })
        }
    }

    protected fun removeTouchInterceptorViewOnDetach(
            target: View,
            interceptorView: View
    ) {
        // If the target is already detached, the interceptor is removed now; otherwise removal
        // waits for the detach event.
        if (!target.isAttachedToWindow) {
            (target.parent as? ViewGroup)?.removeView(interceptorView)
        } else {
            target.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) = Unit
                override fun onViewDetachedFromWindow(v: View?) {
                    target.removeOnAttachStateChangeListener(this)
                    (v?.parent as? ViewGroup)?.removeView(interceptorView)
                }

            })
        }
    }

    protected fun produceTouchInterceptorView(
            target: View,
            touchListener: (View, MotionEvent) -> Boolean
    ): View {
        // Creates a plain view sized MATCH_PARENT so it covers the whole parent.
        return View(target.context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A view that was just constructed has not been laid out, so setup normally happens in
            // the layout listener below.
            if (it.isLaidOut && !it.isLayoutRequested) {
                it.setAccessibleTouchArea(0, 0, it.measuredWidth, it.measuredHeight)
                it.setOnTouchListener { localView, motionEvent ->
                    touchListener(localView, motionEvent)
                }
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                    ) {
                        // Runs once. After layout the measured size is real, whereas before layout
                        // it is zero.
                        v?.removeOnLayoutChangeListener(this)
                        v?.run {
                            // Has to setup accessible area for v,
                            // because it can covers the whole screen
                            // and if it will not applied, v will not be clickable
                            setAccessibleTouchArea(0, 0, measuredWidth, measuredHeight)
                            setOnTouchListener { touchedView, motionEvent ->
                                touchListener(touchedView, motionEvent)
                            }
                        }
                    }

                })
            }
            // The new view is not attached yet, so this clears the listener now. The touch
            // listener from the layout callback is set afterwards.
            if (!it.isAttachedToWindow) {
                it.setOnTouchListener(null)
            } else {
                it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View?) = Unit
                    override fun onViewDetachedFromWindow(v: View?) {
                        it.removeOnAttachStateChangeListener(this)
                        v?.setOnTouchListener(null)
                    }

                })
            }
        }
    }

    class TextToolTip(override val toolTipInfo: ToolTipInfo) : ToolTip<TextView>(toolTipInfo) {
        override fun produceRepresentingView(
                pinningView: View,
                viewInitBlock: (TextView) -> Unit,
                touchListener: (View, MotionEvent) -> Boolean
        ): View {
            // Created with the pinning view's context. viewInitBlock runs before the width is
            // calculated, so the text and paint it sets are the ones measured.
            val localToolTipView = TextView(pinningView.context).apply {
                // init view
                viewInitBlock(this)

                // set up width
                val displayingViewWidth = toolTipInfo.displayingViewWidth
                // Example: with a displayingViewWidth of 1000, maxWidth is 800. A text width of
                // 300 plus a padding of 16×2 gives 332, which is used. A text width of 900 gives
                // 932, which is capped at 800. The height wraps the content.
                if (displayingViewWidth > 0) {
                    val percentage = displayingViewWidth * 0.8
                    val maxWidth = percentage.toInt()
                    val textWidth = paint.measureText(text.toString()).toInt() +
                            toolTipInfo.contentPadding * 2
                    val width = if (textWidth <= maxWidth) textWidth else maxWidth

                    layoutParams = ViewGroup.MarginLayoutParams(
                            width,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                } else {
                    // If no positive display width is given, the fixed width and height from
                    // ToolTipInfo are used instead.
                    layoutParams = ViewGroup.MarginLayoutParams(
                            toolTipInfo.width,
                            toolTipInfo.height
                    )
                }
            }
            // The background must be set before the padding, because setTailAwarePadding reads it.
            setTailToolTipBackground(localToolTipView)
            setTailAwarePadding(localToolTipView)
            positionToolTip(
                    localToolTipView,
                    pinningView,
                    toolTipInfo.displayingViewWidth
            )
            addTouchInterceptorViewOnAttach(
                    localToolTipView,
                    produceTouchInterceptorView(
                            localToolTipView,
                            touchListener
                    )
            )

            // The tag is set on the tooltip view, not on the interceptor.
            localToolTipView.tag = TOOLTIP_VIEW_TAG

            return localToolTipView
        }

    }
}
