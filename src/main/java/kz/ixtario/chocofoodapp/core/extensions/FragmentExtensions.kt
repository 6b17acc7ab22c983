/*
 * Shows styled Material snackbars and toasts from fragments and views, and builds lazy property
 * delegates that read values tied to an argument bundle. The Fragment overloads check the
 * lifecycle and then forward to the View overloads through the fragment's root view. Each View
 * overload creates a Snackbar on its receiver, restyles its message view, elevation, margins and
 * background, and can attach an action. Some overloads can also move it to the top before calling
 * show(). The delegate factories return provider objects whose provideDelegate wraps an
 * initializer in lazy, so nothing is computed until the property is first read.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlin.reflect.KProperty
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.presentation.utils.extensions.empty

fun Fragment.showToast(
    text: String,
    type: ToastType? = null,
    offsetY: Int = 0,
    gravity: Int = Gravity.TOP
) {
    // A destroyed fragment is skipped. Before that point, view may still be null (before
    // onCreateView or after onDestroyView), and the safe call then makes this a no-op.
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        view?.showToast(text, type, offsetY, gravity)
    }
}

fun Fragment.showSnackbar(
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_LONG,
    action: SnackbarAction? = null,
    gravityTop: Boolean = false
) {
    // Uses the same guard as showToast, so a snackbar is never built for a destroyed fragment or
    // for one without a view.
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        view?.showSnackbar(text, duration, action, gravityTop)
    }
}

fun Fragment.showSnackbar(
    text: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    action: SnackbarAction? = null
) {
    // The resource-id overload passes no gravityTop flag, so the snackbar always stays at the
    // default bottom position.
    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
        view?.showSnackbar(text, duration, action)
    }
}

fun View.showSnackbar(
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_LONG,
    action: SnackbarAction? = null,
    gravityTop: Boolean = false,
    bottomSheet: Boolean = false
) {
    // Snackbar.make searches upward from this view for a suitable parent, so the receiver only
    // needs to be attached somewhere inside the screen's hierarchy.
    Snackbar.make(this, text, duration).apply {
        with(view) {
            findViewById<TextView>(MaterialR.id.snackbar_text).apply {
                // Allows messages of up to five lines before truncation, instead of Material's
                // shorter default.
                maxLines = 5
                gravity = Gravity.CENTER_VERTICAL
                // setPadding takes raw pixels, while the margins below are converted through
                // dpToPx.
                setPadding(16, 16, 16, 16)
                textSize = 14f
                setTextAppearance(R.style.SnackBarAppearance)
            }
            ViewCompat.setElevation(this, 6f)
            // The cast requires the snackbar view's params to be MarginLayoutParams, or it throws
            // ClassCastException. The bottom margin of 32 dp lifts the bar off the screen edge.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(16.dpToPx, 0.dpToPx, 16.dpToPx, 32.dpToPx)
            }
            background = context.getDrawableCompat(R.drawable.bg_snackbar)
        }

        // This runs after setTextAppearance on the message view, so white overrides any text color
        // that the style sets.
        setTextColor(this@showSnackbar.context.getColor(R.color.white))

        // Without an action, no button is added and the action text color is left unchanged.
        action?.let { act ->
            setActionTextColor(Color.WHITE)
            setAction(act.title, FragmentExtensionsShowSnackBarInternalClosure2(act))
        }

        if (gravityTop) {
            // This needs FrameLayout.LayoutParams from the snackbar's parent, and any other params
            // type throws. Only gravity changes, so the side margins of 16 dp remain.
            view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply { gravity = Gravity.TOP }
            // Slide mode is chosen here, since the default fade is replaced when the bar sits at
            // the top.
            animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        }

        // If gravityTop is also true, this block runs last and wins. The margins become 16, 24,
        // 16, 0 dp with TOP gravity, so the 32 dp bottom margin is dropped.
        if (bottomSheet) {
            view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(16.dpToPx, 24.dpToPx, 16.dpToPx, 0.dpToPx)
                gravity = Gravity.TOP
            }
            animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        }

        // All styling happens before show(), so the bar appears already laid out in its final
        // form.
        show()
    }
}

/**
 * This matches the CharSequence overload but has no top or bottomSheet placement, and the message
 * is read from a string resource.
 */
fun View.showSnackbar(
    text: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    action: SnackbarAction? = null
) {
    Snackbar.make(this, text, duration).apply {
        with(view) {
            findViewById<TextView>(MaterialR.id.snackbar_text).apply {
                maxLines = 5
                gravity = Gravity.CENTER_VERTICAL
                setPadding(16, 16, 16, 16)
                textSize = 14f
                setTextAppearance(R.style.SnackBarAppearance)
            }
            ViewCompat.setElevation(this, 6f)
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(16.dpToPx, 0.dpToPx, 16.dpToPx, 32.dpToPx)
            }
            background = context.getDrawableCompat(R.drawable.bg_snackbar)
        }

        setTextColor(this@showSnackbar.context.getColor(R.color.white))

        action?.let { act ->
            setActionTextColor(Color.WHITE)
            setAction(act.title, FragmentExtensionsShowSnackBarInternalClosure2(act))
        }

        show()
    }
}

fun View.showSnackbarWithAnchor(
    text: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    action: SnackbarAction? = null
) {
    // Here the receiver is both the parent lookup start and the anchor, so the snackbar is placed
    // above this view instead of at the bottom of its parent.
    Snackbar.make(this, text, duration).setAnchorView(this).apply {
        with(view) {
            findViewById<TextView>(MaterialR.id.snackbar_text).apply {
                maxLines = 5
                gravity = Gravity.CENTER_VERTICAL
                setPadding(16, 16, 16, 16)
                textSize = 14f
                setTextAppearance(R.style.SnackBarAppearance)
            }
            ViewCompat.setElevation(this, 6f)
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(16.dpToPx, 0.dpToPx, 16.dpToPx, 32.dpToPx)
            }
            background = context.getDrawableCompat(R.drawable.bg_snackbar)
        }

        setTextColor(this@showSnackbarWithAnchor.context.getColor(R.color.white))

        action?.let { act ->
            setActionTextColor(Color.WHITE)
            setAction(act.title, FragmentExtensionsShowSnackBarInternalClosure2(act))
        }

        show()
    }
}

/**
 * The caller supplies the Snackbar through snackbarBuilder, run with this view as receiver. All
 * the styling and placement steps of the public overloads are then applied to it.
 */
private fun View.showSnackBarInternal(
    snackbarBuilder: View.() -> Snackbar,
    action: SnackbarAction? = null,
    gravityTop: Boolean = false,
    bottomSheet: Boolean = false
) {
    snackbarBuilder().apply {
        // The explicit this.view refers to the snackbar's own view, not the receiver View of the
        // extension.
        with(this.view) {
            findViewById<TextView>(MaterialR.id.snackbar_text).apply {
                maxLines = 5
                gravity = Gravity.CENTER_VERTICAL
                setPadding(16, 16, 16, 16)
                textSize = 14f
                setTextAppearance(R.style.SnackBarAppearance)
            }
            ViewCompat.setElevation(this, 6f)
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(16.dpToPx, 0.dpToPx, 16.dpToPx, 32.dpToPx)
            }
            background = context.getDrawableCompat(R.drawable.bg_snackbar)
        }

        setTextColor(this@showSnackBarInternal.context.getColor(R.color.white))

        action?.let { act ->
            setActionTextColor(Color.WHITE)
            setAction(act.title, FragmentExtensionsShowSnackBarInternalClosure2(act))
        }

        if (gravityTop) {
            view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply { gravity = Gravity.TOP }
            animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        }

        if (bottomSheet) {
            view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(16.dpToPx, 24.dpToPx, 16.dpToPx, 0.dpToPx)
                gravity = Gravity.TOP
            }
            animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        }

        show()
    }
}

/**
 * The cast to LazyProvider is unchecked for its type arguments because of erasure. A mismatch in T
 * only shows up when the property is read.
 */
inline fun <reified T> Activity.argumentDelegate(key: String = String.empty()): LazyProvider<Activity, T> =
    FragmentExtensionsArgumentDelegateInlinedArgumentDelegateClosure(key) as LazyProvider<Activity, T>

inline fun <reified T> Fragment.argumentDelegate(key: String = String.empty()): LazyProvider<Fragment, T> =
    FragmentExtensionsArgumentDelegateInlinedArgumentDelegateClosure2(key) as LazyProvider<Fragment, T>

/**
 * defaultValue is passed in before key, unlike the parameter order here, and is used as the
 * non-null fallback.
 */
inline fun <reified T : Any> Fragment.argumentDelegateWithDefault(
    key: String = String.empty(),
    defaultValue: T,
): LazyNonNullProvider<Fragment, T> =
    FragmentExtensionsArgumentDelegateWithDefaultInlinedArgumentDelegateWithDefaultClosure(defaultValue, key) as LazyNonNullProvider<Fragment, T>

inline fun <reified T : Any> Fragment.argumentNonNullDelegate(key: String = String.empty()): LazyNonNullProvider<Fragment, T> =
    FragmentExtensionsArgumentNonNullDelegateInlinedArgumentNonNullDelegateClosure(key) as LazyNonNullProvider<Fragment, T>

/**
 * provideArguments is marked noinline so it can be stored in the returned object and called later,
 * when the value is read.
 */
inline fun <F, reified T> argumentDelegate(
    key: String,
    noinline provideArguments: F.() -> Bundle?,
): LazyProvider<F, T> = object : LazyProvider<F, T> {
    // Kotlin calls provideDelegate once per delegated property when the owning instance is
    // initialised. thisRef, key and prop are captured then, while the initializer runs on the
    // first get.
    override fun provideDelegate(thisRef: F, prop: KProperty<*>): Lazy<T> =
        lazy(FragmentExtensionsArgumentDelegateProvideDelegateClosure1x1(provideArguments as (Any?) -> Bundle?, thisRef, key, prop)) as Lazy<T>
}

inline fun <F, reified T : Any> argumentDelegateWithDefault(
    key: String,
    defaultValue: T,
    noinline provideArguments: F.() -> Bundle?,
): LazyNonNullProvider<F, T> = object : LazyNonNullProvider<F, T> {
    // Works the same way as argumentDelegate, plus defaultValue captured for the initializer; the
    // result is typed as a non-null Lazy.
    override fun provideDelegate(thisRef: F, prop: KProperty<*>): Lazy<T> =
        lazy(
            FragmentExtensionsArgumentDelegateWithDefaultProvideDelegateClosure1x1(
                provideArguments as (Any?) -> Bundle?,
                thisRef,
                defaultValue,
                key,
                prop
            )
        ) as Lazy<T>
}

inline fun <F, reified T : Any> argumentNonNullDelegate(
    key: String,
    noinline provideArguments: F.() -> Bundle,
): LazyNonNullProvider<F, T> = object : LazyNonNullProvider<F, T> {
    // The provider lambda returns a non-null Bundle, but it is widened to (Any?) -> Bundle? for
    // the initializer, so both share one function shape.
    override fun provideDelegate(thisRef: F, prop: KProperty<*>): Lazy<T> =
        lazy(FragmentExtensionsArgumentNonNullDelegateProvideDelegateClosure2x1(provideArguments as (Any?) -> Bundle?, thisRef, key, prop)) as Lazy<T>
}
