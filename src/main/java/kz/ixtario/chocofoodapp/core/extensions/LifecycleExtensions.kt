/*
 * Ties listeners, callbacks and posted work on views, location, in-app review and bottom-sheet
 * APIs to a LifecycleOwner. Most functions wrap the caller's listener in one local object and give
 * a LifecycleEventDispatcher one hook that registers it and one that removes it. The hook pairs
 * vary by function: start/stop, resume/pause, resume/stop or resume/destroy. Where both hooks
 * receive the same wrapper, removal targets exactly the instance that was added. The two post
 * helpers work differently: they post at once and use the dispatcher only to cancel the pending
 * runnable on stop.
 */
package kz.ixtario.chocofoodapp.core.extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kz.ixtario.chocofoodapp.presentation.utils.inappreview.InAppReviewHelper

/**
 * Only page selections are forwarded, as a position. The callback is attached through the
 * dispatcher's onStarted hook and detached through its onStopped hook.
 */
fun ViewPager2.onPageSelected(
    lifecycleOwner: LifecycleOwner,
    listener: (Int) -> Unit
) {
    // The same callback instance is registered and unregistered
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            listener.invoke(position)
        }
    }

    LifecycleEventDispatcher(
        lifecycleOwner = lifecycleOwner,
        onStarted = {
            registerOnPageChangeCallback(pageChangeCallback)
        },
        onStopped = {
            unregisterOnPageChangeCallback(pageChangeCallback)
        }
    )
}

/**
 * The looper is passed through unchanged to the start closure and may be null.
 */
fun FusedLocationProviderClient.requestLocationLifecycleAware(
    lifecycleOwner: LifecycleOwner,
    request: LocationRequest,
    looper: Looper?,
    locationAvailableListener: (LocationAvailability) -> Unit = LifecycleExtensionsRequestLocationLifecycleAwareClosure,
    resultListener: (LocationResult) -> Unit = LifecycleExtensionsRequestLocationLifecycleAwareClosure2,
) {
    // One callback built from both listeners goes to both the start and the stop closures, so the
    // stop closure works on the same callback object the start closure used.
    val locationCallback = LifecycleExtensionsRequestLocationLifecycleAwareClosure3(locationAvailableListener, resultListener)

    LifecycleEventDispatcher(
        lifecycleOwner = lifecycleOwner,
        onStarted = LifecycleExtensionsRequestLocationLifecycleAwareClosure4x1(this, request, locationCallback, looper),
        onStopped = LifecycleExtensionsRequestLocationLifecycleAwareClosure4x2(this, locationCallback)
    )
}

fun View.postLifecycleAware(
    lifecycleOwner: LifecycleOwner,
    listener: (View) -> Unit = {}
) {
    // The runnable is kept in a local so the stop hook can remove this exact instance; the
    // listener receives the view itself.
    val runnable = Runnable { listener.invoke(this) }

    LifecycleEventDispatcher(
        lifecycleOwner = lifecycleOwner,
        onStopped = { removeCallbacks(runnable) } // Убираем вызов отложенного Runnable
    )

    // The post is made at once, whatever the lifecycle state, and only after the stop hook is set
    // up. If the owner stops before the view runs it, the listener never fires.
    post(runnable)
}

fun Handler.postLifecycleAware(
    lifecycleOwner: LifecycleOwner,
    listener: () -> Unit = {}
) {
    val runnable = Runnable { listener.invoke() }

    LifecycleEventDispatcher(
        lifecycleOwner = lifecycleOwner,
        onStopped = { removeCallbacks(runnable) } // Убираем вызов отложенного Runnable
    )

    // Same ordering as the View version: the runnable is posted to this Handler's queue at once
    // and cancelled only if a stop happens first.
    post(runnable)
}

fun  InAppReviewHelper.registerInAppReviewClient(
    lifecycleOwner: LifecycleOwner,
    reviewAvailableListener: (Boolean) -> Unit = LifecycleExtensionsRegisterInAppReviewClientClosure,
    reviewSubmittedListener: () -> Unit = LifecycleExtensionsRegisterInAppReviewClientClosure2,
) {
    // Only the resume closure receives this callback; the pause closure is given just the helper.
    val reviewCallback = LifecycleExtensionsRegisterInAppReviewClientClosure3(reviewAvailableListener, reviewSubmittedListener)

    LifecycleEventDispatcher(
        lifecycleOwner = lifecycleOwner,
        onResumed = LifecycleExtensionsRegisterInAppReviewClientClosure4x1(this, reviewCallback),
        onPaused = LifecycleExtensionsRegisterInAppReviewClientClosure4x2(this)
    )
}

fun NestedScrollView.setOnScrollChangeListenerLifecycleAware(
    lifecycleOwner: LifecycleOwner,
    listener: (NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit
) {
    // Wrapping the lambda in an explicit OnScrollChangeListener yields one fixed instance to hand
    // to the resume closure.
    val scrollChangeListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        listener.invoke(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    // The listener is installed on resume but cleared only on stop, so it stays set through a
    // pause.
    LifecycleEventDispatcher(
        lifecycleOwner = lifecycleOwner,
        onResumed = LifecycleExtensionsSetOnScrollChangeListenerLifecycleAwareClosure(this, scrollChangeListener),
        onStopped = LifecycleExtensionsSetOnScrollChangeListenerLifecycleAwareClosure2(this)
    )
}

fun RecyclerView.addOnScrollListenerLifecycleAware(
    lifecycleOwner: LifecycleOwner,
    listener: RecyclerView.OnScrollListener
) {
    // A fresh wrapper, not the caller's listener, is what gets added and removed. Each call makes
    // its own wrapper, so removal never touches the caller's instance directly.
    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            listener.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            listener.onScrolled(recyclerView, dx, dy)
        }
    }

    // Re-added on every resume after dropping any earlier registration, and removed on destroy, so
    // the listener instance is registered at most once.
    LifecycleEventDispatcher(
        lifecycleOwner = lifecycleOwner,
        onResumed = {
            removeOnScrollListener(
                scrollListener
            )
            addOnScrollListener(
                scrollListener
            )
        },
        onDestroyed = {
            removeOnScrollListener(
                scrollListener
            )
        }
    )
}

fun BottomSheetBehavior<*>.addBottomSheetCallbackAware(
    lifecycleOwner: LifecycleOwner,
    callback: BottomSheetBehavior.BottomSheetCallback
) {
    // This delegating wrapper gives a known object to register, so the destroy hook can remove
    // exactly it.
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            callback.onStateChanged(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            callback.onSlide(bottomSheet, slideOffset)
        }
    }

    // The callback is registered on resume and removed only on destroy, so it keeps receiving
    // state and slide events through pause and stop.
    LifecycleEventDispatcher(
        lifecycleOwner = lifecycleOwner,
        onResumed = {
            addBottomSheetCallback(bottomSheetCallback)
        },
        onDestroyed = {
            removeBottomSheetCallback(bottomSheetCallback)
        }
    )
}
